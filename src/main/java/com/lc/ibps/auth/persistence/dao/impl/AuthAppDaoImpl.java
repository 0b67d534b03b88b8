/*
 * MyBatis write DAO for applications, namespaced by the fully qualified AuthAppPo class name.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 应用 DAO接口实现
 */
@Repository
public class AuthAppDaoImpl extends MyBatisDaoImpl<String, AuthAppPo> implements AuthAppDao {

	@Override
	public String getNamespace() {
		return AuthAppPo.class.getName();
	}
}
