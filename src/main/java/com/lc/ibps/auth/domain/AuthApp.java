/*
 * Prototype-scoped domain object for applications, so each container lookup yields a fresh
 * instance that the repository fills with one AuthAppPo. The base class reaches storage through
 * the two injected DAOs returned below.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.persistence.dao.AuthAppDao;
import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 应用 领域方法对象
 */
@Service
@Scope("prototype")
public class AuthApp extends AbstractDomain<String, AuthAppPo> {

	@Resource
	private AuthAppDao authAppDao;
	@Resource
	private AuthAppQueryDao authAppQueryDao;

	/**
	 * Nothing extra to set up, but the base class requires the hook.
	 */
	@Override
	protected void init() {
	}

	@Override
	protected IQueryDao<String, AuthAppPo> getInternalQueryDao() {
		return authAppQueryDao;
	}

	@Override
	protected IDao<String, AuthAppPo> getInternalDao() {
		return authAppDao;
	}

	/**
	 * Uses the cache name "ibps.client", the same name the auth repositories return.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	/**
	 * Removes rows matching appKey through the mapped statement deleteByAppKey instead of deleting
	 * by id.
	 */
	public void deleteByAppKey(String appKey) {
		authAppDao.deleteByKey("deleteByAppKey", b().a("appKey", appKey).p());
	}
}
