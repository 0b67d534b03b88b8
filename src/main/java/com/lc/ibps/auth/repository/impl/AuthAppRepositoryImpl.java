/*
 * Builds AuthApp domain objects and finds applications by appKey through the injected query DAO;
 * newInstance with no argument wraps an empty Po.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 应用 REPOSITORY接口实现
 */
@Repository
public class AuthAppRepositoryImpl extends AbstractRepository<String, AuthAppPo, AuthApp> implements AuthAppRepository {

	@Resource
	private AuthAppQueryDao authAppQueryDao;

	@Override
	public AuthApp newInstance() {
		return newInstance(new AuthAppPo());
	}

	@Override
	public AuthApp newInstance(AuthAppPo po) {
		// AuthApp is prototype-scoped, so each call gets a separate instance and setData never
		// touches another caller's object.
		AuthApp authApp = AppUtil.getBean(AuthApp.class);
		authApp.setData(po);
		return authApp;
	}

	@Override
	protected IQueryDao<String, AuthAppPo> getQueryDao() {
		return authAppQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	@Override
	public AuthAppPo getByAppKey(String appKey) {
		// Runs the getByAppKey statement on the query DAO with appKey as its single parameter.
		return authAppQueryDao.getByKey("getByAppKey", b().a("appKey", appKey).p());
	}
}
