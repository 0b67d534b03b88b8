/*
 * Serves role–resource links (RoleResource over RoleResourcePo) and reports a role's resources in
 * a system in two shapes. Both queries use the statement id findByRoleIdSystemId but run under
 * different DAOs. resourcesQueryDao returns full ResourcesPo rows, while the inherited findByKey
 * over roleResourceQueryDao returns link rows, so each DAO's mapper must define its own statement
 * under that id.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 角色资源关联 仓库实现（ORG_ROLE_RES）
 */
@Repository
public class RoleResourceRepositoryImpl extends AbstractRepository<String, RoleResourcePo, RoleResource> implements RoleResourceRepository {
	@Resource
	private RoleResourceQueryDao roleResourceQueryDao;
	/**
	 * Second DAO so that this repository can return resource rows, not only link rows.
	 */
	@Resource
	private ResourcesQueryDao resourcesQueryDao;

	@Override
	public RoleResource newInstance() {
		return newInstance(new RoleResourcePo());
	}

	@Override
	public RoleResource newInstance(RoleResourcePo po) {
		RoleResource roleResource = AppUtil.getBean(RoleResource.class);
		roleResource.setData(po);
		return roleResource;
	}

	@Override
	protected IQueryDao<String, RoleResourcePo> getQueryDao() {
		return roleResourceQueryDao;
	}

	/** 角色在该系统中拥有（树中勾选）的菜单资源，按序号 */
	@Override
	public List<ResourcesPo> getRoleResTreeChecked(String roleId, String systemId) {
		// Runs in the ResourcesPo namespace, so the rows are resources rather than links.
		return resourcesQueryDao.findByKey("findByRoleIdSystemId", b().a("roleId", roleId).a("systemId", systemId).p());
	}

	@Override
	public String[] getResourceIds(String roleId, String systemId) {
		// Each link row becomes its resId; no links give an empty array and duplicate links are
		// kept.
		return findByKey("findByRoleIdSystemId", null, b().a("roleId", roleId).a("systemId", systemId).p()).stream()
				.map(RoleResourcePo::getResId).toArray(String[]::new);
	}
}
