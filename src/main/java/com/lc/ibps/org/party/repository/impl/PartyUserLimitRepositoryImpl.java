/*
 * Repository for user limits that wraps PartyUserLimitPo rows in PartyUserLimit domain objects and
 * gives AbstractRepository its query DAO.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserLimit;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;
import com.lc.ibps.org.party.repository.PartyUserLimitRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserLimitRepositoryImpl extends AbstractRepository<String, PartyUserLimitPo, PartyUserLimit> implements PartyUserLimitRepository {
	@Resource
	private PartyUserLimitQueryDao queryDao;

	@Override
	public PartyUserLimit newInstance() {
		return newInstance(new PartyUserLimitPo());
	}

	@Override
	public PartyUserLimit newInstance(PartyUserLimitPo po) {
		// Obtained through AppUtil.getBean instead of a constructor and bound to the po; the
		// no-argument overload passes a fresh PartyUserLimitPo.
		PartyUserLimit domain = AppUtil.getBean(PartyUserLimit.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyUserLimitPo> getQueryDao() {
		// Inherited lookups for user limits go through the DAO returned here.
		return queryDao;
	}
}
