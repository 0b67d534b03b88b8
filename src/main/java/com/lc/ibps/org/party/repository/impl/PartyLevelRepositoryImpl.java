/*
 * Repository for party levels that wraps PartyLevelPo rows in PartyLevel domain objects;
 * PartyLevelQueryServiceImpl reads levels by id through its inherited get.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyLevel;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyLevelRepositoryImpl extends AbstractRepository<String, PartyLevelPo, PartyLevel> implements PartyLevelRepository {
	@Resource
	private PartyLevelQueryDao partyLevelQueryDao;

	@Override
	public PartyLevel newInstance() {
		return newInstance(new PartyLevelPo());
	}

	@Override
	public PartyLevel newInstance(PartyLevelPo po) {
		// AppUtil.getBean supplies the object instead of new, and setData attaches the po; the
		// no-argument form sends an empty po here.
		PartyLevel domain = AppUtil.getBean(PartyLevel.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyLevelPo> getQueryDao() {
		// The DAO returned here serves the inherited get.
		return partyLevelQueryDao;
	}
}
