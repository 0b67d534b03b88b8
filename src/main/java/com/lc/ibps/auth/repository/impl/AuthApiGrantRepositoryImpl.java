/*
 * Builds AuthApiGrant domain objects and runs grant queries. newInstance takes a bean from the
 * container and sets the given Po on it; the lookups go through the injected query DAO, either
 * directly or through base-class helpers.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * API 授权 REPOSITORY接口实现
 */
@Repository
public class AuthApiGrantRepositoryImpl extends AbstractRepository<String, AuthApiGrantPo, AuthApiGrant> implements AuthApiGrantRepository {

	@Resource
	private AuthApiGrantQueryDao authApiGrantQueryDao;

	@Override
	public AuthApiGrant newInstance() {
		return newInstance(new AuthApiGrantPo());
	}

	@Override
	public AuthApiGrant newInstance(AuthApiGrantPo po) {
		// The domain object comes from the container, not from new; setData then attaches the Po.
		AuthApiGrant authApiGrant = AppUtil.getBean(AuthApiGrant.class);
		authApiGrant.setData(po);
		return authApiGrant;
	}

	@Override
	protected IQueryDao<String, AuthApiGrantPo> getQueryDao() {
		return authApiGrantQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	@Override
	public List<AuthApiGrantPo> findNoLinkData() {
		// Calls the query DAO directly with null as the parameter object, so the findNoLinkData
		// statement takes no parameters.
		return authApiGrantQueryDao.findByKey("findNoLinkData", null);
	}

	@Override
	public List<AuthApiGrantPo> findByGrantTypeGrantKey(String grantType, String grantKey) {
		// Uses the base-class findByKey, naming a row statement and an id statement, both given
		// the same grantType and grantKey.
		return findByKey("findByGrantTypeGrantKey", "findIdsByGrantTypeGrantKey", b().a("grantType", grantType).a("grantKey", grantKey).p());
	}
}
