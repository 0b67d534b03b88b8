/*
 * Domain object for subsystem records. save() rejects a duplicate alias, then either creates a
 * record or updates a stored one. A new record gets an id, creator, creation time and a dotted
 * path built from its parent's path; an update keeps the stored creator and creation time.
 * deleteByIds removes the listed ids, or with cascade every record found under each id's path.
 * Lookups go through the lazily injected repository, and writes go through the DAOs handed to the
 * base class.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.auth.persistence.dao.SubSystemDao;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 系统管理。领域对象
 *
 */
@Transactional
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class SubSystem extends AbstractDomain<String,SubSystemPo> {

	@Resource
	private SubSystemDao subsystemDao;

	@Resource
	private SubSystemQueryDao subsystemQueryDao;

	@Resource
	@Lazy
	private SubSystemRepository subSystemRepository;

	/**
	 * Intentionally empty; no setup is needed before use.
	 */
	protected void init() {
	}

	@Override
	protected IDao<String, SubSystemPo> getInternalDao() {
		return subsystemDao;
	}

	@Override
	protected IQueryDao<String, SubSystemPo> getInternalQueryDao() {
		return subsystemQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as ResourcesFavoritesRepositoryImpl, so both share one cache region.
		return "ibps.res";
	}

	/**
	 * Returns false only when the repository reports a positive count for this alias and id; zero
	 * means the alias is free.
	 */
	private boolean isAliasFree() {
		String id = this.getData().getId();
		String alias = this.getData().getAlias();
		int rtn = subSystemRepository.isAliasExist(alias, id);
		if (rtn > 0) {
			return false;
		}
		return true;
	}

	@Override
	public void save() {
		SubSystemPo subsystem = this.getData();
		String id = this.getData().getId();
		// 系统别名是否可用（没有重复）
		boolean aliasFree = isAliasFree();
		if (aliasFree) {
			if (StringUtil.isEmpty(id)) { // 添加应用系统
				subsystem.setId(UniqueIdUtil.getId());
				subsystem.setCreatorId(ContextUtil.getCurrentUserId());
				subsystem.setCreateTime(new Date());
				if (StringUtil.isEmpty(subsystem.getParentId())) {
					// "0" marks a top-level system; its path is its own id.
					subsystem.setParentId("0");
					subsystem.setPath(subsystem.getId());
				} else {
					// A missing parent leaves the path as the id alone, with parentId kept as
					// submitted; a found parent with path "a.b" and new id "c" gives "a.b.c", and
					// one with an empty path "p" gives "p.c".
					SubSystemPo parent = subSystemRepository.get(subsystem.getParentId());
					if (BeanUtils.isEmpty(parent)) {
						subsystem.setPath(subsystem.getId());
					} else {
						if (StringUtil.isEmpty(parent.getPath())) {
							subsystem.setPath(parent.getId() + "." + subsystem.getId());
						} else {
							subsystem.setPath(parent.getPath() + "." + subsystem.getId());
						}
						subsystem.setParentId(parent.getId());
					}
				}
				this.setData(subsystem);
				this.create(); // 创建
			} else { // 修改应用系统
				// If no stored record has this id, nothing is written.
				SubSystemPo oldsystem = subSystemRepository.get(id);
				if(BeanUtils.isNotEmpty(oldsystem)){
					// With no parent given, the path keeps whatever value the incoming data
					// carries.
					if (StringUtil.isEmpty(subsystem.getParentId())) {
						subsystem.setParentId("0");
					} else {
						SubSystemPo parent = subSystemRepository.get(subsystem.getParentId());
						if (BeanUtils.isEmpty(parent)) {
							subsystem.setPath(id);
						} else {
							if (StringUtil.isEmpty(parent.getPath())) {
								subsystem.setPath(parent.getId() + "." + subsystem.getId());
							} else {
								subsystem.setPath(parent.getPath() + "." + subsystem.getId());
							}
							subsystem.setParentId(parent.getId());
						}
					}
					
					// Copies the stored creator and creation time so the update does not replace
					// them with incoming values.
					subsystem.setCreatorId(oldsystem.getCreatorId());
					subsystem.setCreateTime(oldsystem.getCreateTime());
					this.setData(subsystem);
					this.update();
				}
			}
		} else {
			throw new BaseException("系统别名已经存在，请重新输入!");
		}
	}

	/**
	 * Returns at once on a null or empty array; without cascade it uses the inherited by-id
	 * delete.
	 */
	public void deleteByIds(String[] aryIds, boolean cascade) {
		if (BeanUtils.isEmpty(aryIds)) {
			return;
		}
		if (cascade) {
			SubSystemPo po = null;
			List<SubSystemPo> poList = null;
			for (String id : aryIds) {
				po = subSystemRepository.get(id);
				// An id already removed with an ancestor listed before it is skipped.
				if (BeanUtils.isEmpty(po)) {
					continue;
				}
				// 查找该系统下所有的（含本节点）子系统。
				poList = subSystemRepository.findByPath(po.getPath());
				for (SubSystemPo spo : poList) {
					this.delete(spo.getId());
				}
			}
		} else {
			this.deleteByIds(aryIds);
		}
	}


}
