/*
 * Repository for party groups that builds PartyGroup domain objects from PartyGroupPo rows and
 * gives AbstractRepository the DAO its reads use.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupRepositoryImpl extends AbstractRepository<String, PartyGroupPo, PartyGroup> implements PartyGroupRepository {
	@Resource
	private PartyGroupQueryDao partyGroupQueryDao;

	@Override
	public PartyGroup newInstance() {
		return newInstance(new PartyGroupPo());
	}

	@Override
	public PartyGroup newInstance(PartyGroupPo po) {
		// Taken from AppUtil.getBean and bound to the po with setData; the no-argument overload
		// calls this with a new empty po.
		PartyGroup domain = AppUtil.getBean(PartyGroup.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getQueryDao() {
		// Inherited lookups on this repository go through the injected PartyGroupQueryDao returned
		// here.
		return partyGroupQueryDao;
	}
}
