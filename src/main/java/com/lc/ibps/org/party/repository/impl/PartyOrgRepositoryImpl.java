/*
 * Repository for organizations that wraps PartyOrgPo rows in PartyOrg domain objects;
 * PartyOrgServiceImpl returns the result of its inherited get as an API PartyEntity.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgRepositoryImpl extends AbstractRepository<String, PartyOrgPo, PartyOrg> implements PartyOrgRepository {
	@Resource
	private PartyOrgQueryDao partyOrgQueryDao;

	@Override
	public PartyOrg newInstance() {
		return newInstance(new PartyOrgPo());
	}

	@Override
	public PartyOrg newInstance(PartyOrgPo po) {
		// The domain object is looked up through AppUtil.getBean, then setData binds the given po,
		// or an empty one from the no-argument overload.
		PartyOrg domain = AppUtil.getBean(PartyOrg.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyOrgPo> getQueryDao() {
		return partyOrgQueryDao;
	}
}
