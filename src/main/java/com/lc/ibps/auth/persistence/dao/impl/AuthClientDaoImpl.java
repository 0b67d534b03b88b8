/*
 * MyBatis write DAO for third-party clients, namespaced by the fully qualified AuthClientPo class
 * name.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 第三方接入客户端 DAO接口实现
 */
@Repository
public class AuthClientDaoImpl extends MyBatisDaoImpl<String, AuthClientPo> implements AuthClientDao {

	@Override
	public String getNamespace() {
		return AuthClientPo.class.getName();
	}
}
