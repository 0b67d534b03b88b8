/*
 * MyBatis write DAO for role–subsystem links; all operations come from MyBatisDaoImpl.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import org.springframework.stereotype.Repository;

/**
 * 角色子系统 DAO接口实现
 */
@Repository
public class RoleSystemDaoImpl extends MyBatisDaoImpl<String, RoleSystemPo> implements RoleSystemDao {

	@Override
	public String getNamespace() {
		// Shares the RoleSystemPo class name with RoleSystemQueryDaoImpl as mapper namespace.
		return RoleSystemPo.class.getName();
	}
}
