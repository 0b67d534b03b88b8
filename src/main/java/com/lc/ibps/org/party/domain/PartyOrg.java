/*
 * Domain object for organizations, where each organization row is mirrored by a party entity
 * record of type ORG that carries the dotted path and the sort number. Create, update, move and
 * delete write the organization row and then create, update or remove the matching entity; delete
 * also clears the org's party relations and attribute values. Role ids are one comma-separated
 * string that addRoleIds merges into and modifyRoleIds removes from. Sort operations delegate to
 * PartyEntity, which shares the "ibps.party" cache name.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.GroupStatus;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyRelRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class PartyOrg extends AbstractDomain<String, PartyOrgPo> {
	@Resource
	private PartyOrgDao partyOrgDao;
	@Resource
	private PartyOrgQueryDao partyOrgQueryDao;
	@Resource
	@Lazy
	private PartyOrgRepository partyOrgRepository;
	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;
	@Resource
	@Lazy
	private PartyRelRepository partyRelRepository;
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;
	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyOrgPo> getInternalDao() {
		return this.partyOrgDao;
	}

	@Override
	protected IQueryDao<String, PartyOrgPo> getInternalQueryDao() {
		return this.partyOrgQueryDao;
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}
	
	@Override
	public void create() {
		PartyOrgPo po = this.getData();
		// The alias column is filled from orgAlias on create, update and move, so orgAlias is the
		// value a caller sets.
		po.setAlias(po.getOrgAlias());
		po = this.ensureDataIntegrityAtCreate(po);
		this.setData(po);
		// The org row is written through the DAO before the sort number below is computed. The
		// sort number is then set on po and carried into the party entity built from it.
		getDao().create(this.getData());
		int sn = 0;
		// The sort number is one more than the largest among siblings. A root (parent empty or "0")
		// is compared with depth-1 organizations. A child is compared with organizations one level
		// below its parent under the same parent. For example, a parent at depth 2 whose children
		// have a maximum of 4 gives 5.
		if(StringUtil.isEmpty(po.getParentId()) || "0".equals(po.getParentId())){
			sn = partyEntityRepository.getMaxSNByPartyTypeAndDepth(PartyType.ORG.getValue(), 1,"0");
			po.setSn(sn + 1L);
		}else{
			PartyEntityPo entity = partyEntityRepository.get(po.getParentId());
			sn = partyEntityRepository.getMaxSNByPartyTypeAndDepth(PartyType.ORG.getValue(), entity.getDepth()+1, po.getParentId());
			po.setSn(sn + 1L);
		}
		PartyEntityPo partyEntityPo =  PartyEntityBuilder.buildPartyEntity(po);
		partyEntityRepository.newInstance(partyEntityPo).create();
	}
	
	@Override
	protected void updateInternal() {
		// Alias is copied from orgAlias before the org row is saved. If no party entity exists for
		// this id, one is rebuilt from the org, which sets type ORG, recomputes the path and
		// throws if the parent is gone. Otherwise only name and alias are copied onto the existing
		// entity.
		this.getData().setAlias(this.getData().getOrgAlias());
		super.updateInternal();
		PartyEntityPo partyEntity = partyEntityRepository.get(getId());
		if(BeanUtils.isEmpty(partyEntity)){
			PartyOrgPo po = this.getData();
			po = this.ensureDataIntegrityAtCreate(po);
			partyEntity =  PartyEntityBuilder.buildPartyEntity(po);
			partyEntityRepository.newInstance(partyEntity).create();
		}
		else{
			partyEntity.setName(this.getData().getName());
			partyEntity.setAlias(this.getData().getOrgAlias());
			partyEntityRepository.newInstance(partyEntity).update();
		}
		
	}
	
	@Override
	protected void deleteInternal(String id) {
		// After the org row, the relations where the org is main or sub party, its attribute
		// values and its party entity are removed.
		super.deleteInternal(id);
		partyRelRepository.newInstance().deleteByMainOrSubPid(id, id);
		partyAttrValueRepository.newInstance().deleteByEntityId(id);
		partyEntityRepository.newInstance().delete(id);
	}

	public void addRoleIds() {
		// The id and the role ids to add come from the current data. The stored org is then
		// reloaded, and an unknown id returns without changes.
		PartyOrgPo po = this.getData();
		String id = po.getId();
		String roleIds = po.getRoleIDs();
	
		
		po = partyOrgRepository.get(id);
		if(BeanUtils.isEmpty(po)) return;
		
		if(BeanUtils.isEmpty(po.getRoleIDs())) po.setRoleIDs(roleIds);
    	else{
			// Union that keeps order: stored "r1,r2" with added "r2,r3" drops r2 from the stored
			// list, then appends both added ids, giving "r1,r2,r3". An id that is given again
			// moves to the end.
			List<String> storedIds = new ArrayList<String>(Arrays.asList(po.getRoleIDs().split(",")));
			List<String> addedIds = new ArrayList<String>(Arrays.asList(roleIds.split(",")));
			storedIds.removeAll(addedIds);
			storedIds.addAll(addedIds);
			
			roleIds = StringUtil.join(storedIds, ",");
			
			po.setRoleIDs(roleIds);
    	}
		
		this.setData(po);
		
		this.update();
	}

	public void modifyRoleIds() {
		PartyOrgPo po = this.getData();
		String id = po.getId();
		String roleIds = po.getRoleIDs();
		
		
		po = partyOrgRepository.get(id);
		
		if(BeanUtils.isEmpty(po)) return;
		
		
		// An org with no stored role ids is left as is. Otherwise each given id is removed, so
		// stored "r1,r2,r3" minus "r2" becomes "r1,r3".
		if (StringUtil.isBlank(po.getRoleIDs())) return;
		
		
		List<String> storedIds = new ArrayList<String>(Arrays.asList(po.getRoleIDs().split(",")));
		storedIds.removeAll(new ArrayList<String>(Arrays.asList(roleIds.split(","))));
		
		roleIds = StringUtil.join(storedIds, ",");
		
		po.setRoleIDs(roleIds);
		
		this.setData(po);
		
		this.update();
	}
	private PartyOrgPo ensureDataIntegrityAtCreate(PartyOrgPo po) {
		String path = "";
		String parentId = po.getParentId();
		// A non-root parent must exist both as an org and as a party entity and must not have
		// DELETED status, or OrgException is thrown; its entity path becomes the prefix. The party
		// type is set to ORG and the path gains this id plus ".".
		if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
			PartyOrgPo parentPo = partyOrgRepository.get(parentId);
			PartyEntityPo parentEntity = BeanUtils.isEmpty(parentPo) ? null : partyEntityRepository.get(parentPo.getId());
			if (BeanUtils.isEmpty(parentEntity) || GroupStatus.DELETED.getValue().equals(parentPo.getStatus())) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			path = parentEntity.getPath();
		}

		String id = po.getId();

		if (StringUtil.isEmpty(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
		}
		po.setPartyType(PartyType.ORG.getValue());
		path = path + po.getId() + ".";
		po.setPath(path);
		return po;
	}

	public void move(String targetId) {	
		// Reparents the org under targetId, keeping the entity's creator and recomputing the path
		// from the target. The new path is then spliced into each ORG entity returned for the old
		// path.
		PartyEntityPo partyEntity = partyEntityRepository.get(getId());
		PartyOrgPo po = this.getData();
		po.setCreateBy(partyEntity.getCreateBy());
		po.setParentId(targetId);
		po.setAlias(po.getOrgAlias());
		po = ensureDataIntegrityAtCreate(po);
		String oldPath = partyEntity.getPath();
		String newPath = po.getPath();
		partyEntity = PartyEntityBuilder.buildPartyEntity(po);
		if(BeanUtils.isEmpty(partyEntity)){
			partyEntityRepository.newInstance(partyEntity).create();
		}else{
			partyEntityRepository.newInstance(partyEntity).update();
			List<PartyEntityPo> children =partyEntityRepository.findByPathPartyType(oldPath,PartyType.ORG.getValue());
			if(BeanUtils.isEmpty(children)){
				return;
			}
			// ownIndex is this org's position among the old path's ids, for example 2 for "a.b.c."
			// when the id is c.
			int ownIndex = 0 ;
			String[] oldPathIds = oldPath.split("[.]"); 
			for(int i = 0 ; i< oldPathIds.length ; i++){
				if(oldPathIds[i].equals(partyEntity.getId())){
					ownIndex = i;
				}
			}
			for(PartyEntityPo child :children){
				String[] pathIds = child.getPath().split("[.]"); 
				String subPath ="";
				if(BeanUtils.isNotEmpty(pathIds)){
					// The ids after ownIndex are gathered last-to-first and then reversed back.
					// With new path "x.c.", the child "a.b.c.d.e." becomes "x.c.d.e.".
					for(int idx = pathIds.length-1 ; idx >ownIndex ;idx--){
						subPath +=pathIds[idx] + ".";
					}
				}
				String [] subPathIds = subPath.split("[.]");
				if(BeanUtils.isNotEmpty(subPathIds)){
					subPath="";
					for( int y = subPathIds.length-1; y >=0;y--){
						subPath+=subPathIds[y] + ".";
					}
				}
				
				child.setPath(newPath + subPath);
				partyEntityRepository.newInstance(child).update();
			}
		}
	}
	/**
	 * 排序保存
	 * 
	 * @param partyOrgIds
	 */
	public void sortSave(String[] partyOrgIds) {
		// Sort numbers follow array order starting at 1, so ["a","b"] gives a=1 and b=2. Ids with
		// no party entity are skipped by updateSn.
		int sn = 0;
		for (int i = 0; i < partyOrgIds.length; i++) {
			String partyOrgId = partyOrgIds[i];
			sn = i + 1;
			partyEntityRepository.newInstance().updateSn(partyOrgId, sn);
		}
	}
	/**
	 * 排序移动
	 * @param partyOrgId
	 */
	public void moveAsc(String partyOrgId) {
		partyEntityRepository.newInstance().moveAsc(partyOrgId);
	}
	public void updateTenantId(PartyOrgPo orgData) {
		this.setData(orgData);
		update("updateTenantId", orgData.getId(), orgData);
	}
}
