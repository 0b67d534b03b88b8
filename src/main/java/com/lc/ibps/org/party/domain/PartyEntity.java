/*
 * Domain object for generic party entity records, persisted through its own DAO pair. Before a
 * record is created it gets a dotted ancestor path. Helpers replace a party's attribute values or
 * rewrite its sort number, and each one works on a PO that it loads or receives and places in the
 * domain's data before calling create or update.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class PartyEntity extends AbstractDomain<String, PartyEntityPo> {
	@Resource
	private PartyEntityDao partyEntityDao;
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;
	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;
	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyEntityPo> getInternalDao() {
		return this.partyEntityDao;
	}

	@Override
	protected IQueryDao<String, PartyEntityPo> getInternalQueryDao() {
		return this.partyEntityQueryDao;
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}

	public String getInternalType() {
		return "PartyEntity";
	}
	@Override
	public void create() {
		PartyEntityPo po = this.getData();
		// ensureDataIntegrityAtCreate edits the same PO in place, so the id and path it sets are
		// already on the domain's data when super.create() runs.
		po = this.ensureDataIntegrityAtCreate(po);
		super.create();
	}
	
	public void addAttr(String id, List<PartyAttrValueVo> attrValueVoList){
		PartyAttrValue partyAttrValue = partyAttrValueRepository.newInstance();
		// All stored values for the entity are deleted before the list is looked at, so the list
		// replaces them instead of merging. Entries with a blank value are dropped and not stored.
		partyAttrValue.deleteByEntityId(id);

		PartyAttrValuePo attrValue = null;
		if (BeanUtils.isNotEmpty(attrValueVoList)) {
			for (PartyAttrValueVo attrValueVo : attrValueVoList) {
				if (StringUtil.isBlank(attrValueVo.getValue())) {
					continue;
				}
				attrValue = new PartyAttrValuePo();
				attrValue.setPartyID(id);
				attrValue.setAttrID(attrValueVo.getAttrId());
				attrValue.setValue(attrValueVo.getValue());
				partyAttrValueRepository.newInstance(attrValue).create();
			}
		}
	}
	/**
	 * A root (parent empty or "0") skips the parent lookup and starts from an empty path;
	 * otherwise the parent must load or OrgException is thrown. A missing id is generated, then
	 * the id plus "." is appended, so parent path "a.b." and id "c" give "a.b.c.", and a root
	 * gives "c.".
	 */
	private PartyEntityPo ensureDataIntegrityAtCreate(PartyEntityPo po) {
		String path = "";
		String parentId = po.getParentId();
		if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
			PartyEntityPo parentPo = partyEntityRepository.get(parentId);
			if (BeanUtils.isEmpty(parentPo)) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			path = parentPo.getPath();
		}

		String id = po.getId();

		if (StringUtil.isEmpty(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
		}

		path = path + po.getId() + ".";
		po.setPath(path);
		return po;
	}
	/**
	 * 排序移动
	 * @param partyOrgId
	 */
	public void moveAsc(String partyOrgId) {
		PartyEntityPo partyEntityPo = partyEntityRepository.get(partyOrgId);
		// An unknown id returns silently; otherwise the sort number is cleared to null and the
		// loaded record becomes this domain's data before update.
		if (BeanUtils.isEmpty(partyEntityPo)) {
			return;
		}
		partyEntityPo.setSn(null);
		this.setData(partyEntityPo);
		update();
	}
	/**
	 * 排序保存
	 * 
	 * @param partyOrgId
	 * @param sn
	 */
	public void updateSn(String partyOrgId, int sn) {
		PartyEntityPo partyEntityPo = partyEntityRepository.get(partyOrgId);
		if (BeanUtils.isEmpty(partyEntityPo)) {
			return;
		}
		// The int is widened to the PO's long sort field.
		partyEntityPo.setSn((long) sn);
		this.setData(partyEntityPo);
		update();
	}
	public void updateTenantId(PartyEntityPo entityData) {
		this.setData(entityData);
		// Passes the "updateTenantId" statement key with the id, unlike the plain update used by
		// the other methods here.
		update("updateTenantId", entityData.getId(), entityData);
	}
}
