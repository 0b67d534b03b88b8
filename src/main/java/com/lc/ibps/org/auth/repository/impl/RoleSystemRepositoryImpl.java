/*
 * Repository for role-to-subsystem link records on top of AbstractRepository: it wraps
 * RoleSystemPo data in RoleSystem domain objects taken from AppUtil, gives the base class its
 * query DAO, and looks up the link record of one role.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.RoleSystem;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;
import com.lc.ibps.org.auth.repository.RoleSystemRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 角色子系统关联 仓库实现
 */
@Repository
public class RoleSystemRepositoryImpl extends AbstractRepository<String, RoleSystemPo, RoleSystem> implements RoleSystemRepository {
	@Resource
	private RoleSystemQueryDao roleSystemQueryDao;

	@Override
	public RoleSystem newInstance() {
		return newInstance(new RoleSystemPo());
	}

	@Override
	public RoleSystem newInstance(RoleSystemPo po) {
		RoleSystem roleSystem = AppUtil.getBean(RoleSystem.class);
		roleSystem.setData(po);
		return roleSystem;
	}

	@Override
	protected IQueryDao<String, RoleSystemPo> getQueryDao() {
		return roleSystemQueryDao;
	}

	@Override
	public RoleSystemPo getByRoleId(String roleId) {
		// Runs the 'getByRoleId' statement keyed on roleId and returns one record, not a list.
		return roleSystemQueryDao.getByKey("getByRoleId", b().a("roleId", roleId).p());
	}
}
