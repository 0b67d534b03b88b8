/*
 * Domain object for links between roles and subsystems, created per use because it is
 * prototype-scoped. Inherited writes go to roleSystemDao and reads to roleSystemQueryDao, and
 * deleteByRoleId removes every link of one role in a single keyed delete.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemDao;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import java.util.Collections;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色子系统关联 领域对象
 */
@Transactional
@Scope("prototype")
public class RoleSystem extends AbstractDomain<String, RoleSystemPo> {
	@Resource
	private RoleSystemDao roleSystemDao;
	@Resource
	private RoleSystemQueryDao roleSystemQueryDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, RoleSystemPo> getInternalDao() {
		return roleSystemDao;
	}

	@Override
	protected IQueryDao<String, RoleSystemPo> getInternalQueryDao() {
		return roleSystemQueryDao;
	}

	/** 删除角色的全部子系统关联 */
	public void deleteByRoleId(String roleId) {
		// roleId is the only named parameter, so links of all subsystems for that role go; a role
		// with no links leaves the table unchanged.
		delete("deleteByRoleId", Collections.emptyList(), b().a("roleId", roleId).p());
	}
}
