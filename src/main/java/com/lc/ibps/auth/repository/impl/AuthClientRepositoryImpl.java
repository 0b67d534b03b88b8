/*
 * Builds AuthClient domain objects and finds clients by clientId through the injected query DAO.
 * The no-argument newInstance wraps an empty Po.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 第三方接入客户端 REPOSITORY接口实现
 */
@Repository
public class AuthClientRepositoryImpl extends AbstractRepository<String, AuthClientPo, AuthClient> implements AuthClientRepository {

	@Resource
	private AuthClientQueryDao authClientQueryDao;

	@Override
	public AuthClient newInstance() {
		return newInstance(new AuthClientPo());
	}

	@Override
	public AuthClient newInstance(AuthClientPo po) {
		// The client domain object comes from the container, and setData then attaches the given
		// Po.
		AuthClient authClient = AppUtil.getBean(AuthClient.class);
		authClient.setData(po);
		return authClient;
	}

	@Override
	protected IQueryDao<String, AuthClientPo> getQueryDao() {
		return authClientQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	@Override
	public AuthClientPo getByClientId(String clientId) {
		// Runs the getByClientId statement on the query DAO with clientId as its single parameter
		// and returns one row.
		return authClientQueryDao.getByKey("getByClientId", b().a("clientId", clientId).p());
	}
}
