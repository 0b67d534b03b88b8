/*
 * Repository for party unique records: PartyUniquePo rows become PartyUnique domain objects, and
 * the base class reads through the DAO given here.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUnique;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;
import com.lc.ibps.org.party.repository.PartyUniqueRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUniqueRepositoryImpl extends AbstractRepository<String, PartyUniquePo, PartyUnique> implements PartyUniqueRepository {
	@Resource
	private PartyUniqueQueryDao queryDao;

	@Override
	public PartyUnique newInstance() {
		return newInstance(new PartyUniquePo());
	}

	@Override
	public PartyUnique newInstance(PartyUniquePo po) {
		// Looked up through AppUtil.getBean, then setData attaches the po; the no-argument form
		// supplies an empty one.
		PartyUnique domain = AppUtil.getBean(PartyUnique.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyUniquePo> getQueryDao() {
		// Hands the injected PartyUniqueQueryDao to AbstractRepository.
		return queryDao;
	}
}
