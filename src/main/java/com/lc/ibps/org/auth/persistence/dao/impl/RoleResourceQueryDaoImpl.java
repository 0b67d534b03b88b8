/*
 * MyBatis read DAO for role–resource link rows; RoleResourceRepositoryImpl queries it.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import org.springframework.stereotype.Repository;

/**
 * 角色资源 查询DAO接口实现
 */
@Repository
public class RoleResourceQueryDaoImpl extends MyBatisQueryDaoImpl<String, RoleResourcePo> implements RoleResourceQueryDao {

	@Override
	public String getNamespace() {
		// Same namespace as RoleResourceDaoImpl, so statement ids must be unique across both.
		return RoleResourcePo.class.getName();
	}
}
