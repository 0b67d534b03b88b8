/*
 * Read DAO for third-party clients, sharing the write DAO's AuthClientPo class-name namespace.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 第三方接入客户端 查询DAO接口实现
 */
@Repository
public class AuthClientQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthClientPo> implements AuthClientQueryDao {

	@Override
	public String getNamespace() {
		return AuthClientPo.class.getName();
	}
}
