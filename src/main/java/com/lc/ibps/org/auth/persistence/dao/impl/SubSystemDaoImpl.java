/*
 * MyBatis write DAO for subsystems; every operation is inherited from MyBatisDaoImpl.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.SubSystemDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import org.springframework.stereotype.Repository;

/**
 * 子系统 DAO接口实现
 */
@Repository
public class SubSystemDaoImpl extends MyBatisDaoImpl<String, SubSystemPo> implements SubSystemDao {

	@Override
	public String getNamespace() {
		// Shares the SubSystemPo class name with SubSystemQueryDaoImpl as its namespace.
		return SubSystemPo.class.getName();
	}
}
