/*
 * Repository for positions that builds PartyPosition domain objects over PartyPositionPo rows and
 * hands AbstractRepository its query DAO.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyPositionRepositoryImpl extends AbstractRepository<String, PartyPositionPo, PartyPosition> implements PartyPositionRepository {
	@Resource
	private PartyPositionQueryDao partyPositionQueryDao;

	@Override
	public PartyPosition newInstance() {
		return newInstance(new PartyPositionPo());
	}

	@Override
	public PartyPosition newInstance(PartyPositionPo po) {
		// Fetched through AppUtil.getBean rather than constructed, then bound to the po; the
		// no-argument newInstance supplies a fresh, empty PartyPositionPo.
		PartyPosition domain = AppUtil.getBean(PartyPosition.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyPositionPo> getQueryDao() {
		// The base class reads positions through the DAO returned here.
		return partyPositionQueryDao;
	}
}
