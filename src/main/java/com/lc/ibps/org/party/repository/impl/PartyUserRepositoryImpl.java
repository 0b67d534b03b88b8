/*
 * Repository for users that builds PartyUser domain objects and looks up a user row by account,
 * which PartyUserServiceImpl exposes as an API User.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRepositoryImpl extends AbstractRepository<String, PartyUserPo, PartyUser> implements PartyUserRepository {
	@Resource
	private PartyUserQueryDao queryDao;

	@Override
	public PartyUser newInstance() {
		return newInstance(new PartyUserPo());
	}

	@Override
	public PartyUser newInstance(PartyUserPo po) {
		// Taken from AppUtil.getBean and bound to the po with setData.
		PartyUser domain = AppUtil.getBean(PartyUser.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyUserPo> getQueryDao() {
		return queryDao;
	}

	@Override
	public PartyUserPo getByAccount(String account) {
		// The account is passed to the getByAccount statement, and the PartyUserPo comes back
		// straight from the DAO.
		return queryDao.getByKey("getByAccount", b().a("account", account).p());
	}
}
