/*
 * MyBatis write DAO for role–resource links, adding one bulk delete scoped to a role and system.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import org.springframework.stereotype.Repository;

/**
 * 角色资源 DAO接口实现
 */
@Repository
public class RoleResourceDaoImpl extends MyBatisDaoImpl<String, RoleResourcePo> implements RoleResourceDao {

	@Override
	public String getNamespace() {
		return RoleResourcePo.class.getName();
	}

	@Override
	public void deleteByRoleSystem(String roleId, String systemId) {
		// Only rows matching both values go, e.g. role r1 with system s1 keeps r1's links in s2.
		deleteByKey("deleteByRoleSystem", b().a("roleId", roleId).a("systemId", systemId).p());
	}
}
