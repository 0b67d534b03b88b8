/*
 * MyBatis read DAO for role–subsystem links; queries are inherited from MyBatisQueryDaoImpl.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import org.springframework.stereotype.Repository;

/**
 * 角色子系统 查询DAO接口实现
 */
@Repository
public class RoleSystemQueryDaoImpl extends MyBatisQueryDaoImpl<String, RoleSystemPo> implements RoleSystemQueryDao {

	@Override
	public String getNamespace() {
		// Same namespace as RoleSystemDaoImpl, so read and write statements live together.
		return RoleSystemPo.class.getName();
	}
}
