/*
 * Read DAO for app interfaces under the AuthAppApiPo namespace; getByApiKey runs the getByApiKey
 * statement with apiKey as its single parameter and returns one row.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 应用接口 查询DAO接口实现
 */
@Repository
public class AuthAppApiQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthAppApiPo> implements AuthAppApiQueryDao {

	@Override
	public String getNamespace() {
		return AuthAppApiPo.class.getName();
	}

	@Override
	public AuthAppApiPo getByApiKey(String apiKey) {
		return getByKey("getByApiKey", b().a("apiKey", apiKey).p());
	}
}
