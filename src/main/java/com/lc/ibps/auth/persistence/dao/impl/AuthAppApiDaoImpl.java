/*
 * Write DAO for app interfaces, namespaced by the AuthAppApiPo class name. deleteByAppKey runs
 * that namespace's deleteByAppKey statement with appKey as its single parameter.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppApiDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 应用接口 DAO接口实现
 */
@Repository
public class AuthAppApiDaoImpl extends MyBatisDaoImpl<String, AuthAppApiPo> implements AuthAppApiDao {

	@Override
	public String getNamespace() {
		return AuthAppApiPo.class.getName();
	}

	@Override
	public void deleteByAppKey(String appKey) {
		deleteByKey("deleteByAppKey", b().a("appKey", appKey).p());
	}
}
