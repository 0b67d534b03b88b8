/*
 * Domain entity for party_unique rows, connecting the generic AbstractDomain operations to its DAO
 * pair and the shared party cache.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueDao;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：party_unique 业务实体定义
 * </pre>
 */
@Transactional
@Scope("prototype")
@SuppressWarnings({ "serial" })
public class PartyUnique extends AbstractDomain<String, PartyUniquePo> {
	@Resource
	private PartyUniqueDao partyUniqueDao;
	@Resource
	private PartyUniqueQueryDao partyUniqueQueryDao;

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyUniquePo> getInternalDao() {
		// AbstractDomain routes writes through this DAO.
		return partyUniqueDao;
	}

	@Override
	protected IQueryDao<String, PartyUniquePo> getInternalQueryDao() {
		// Reads go through this query DAO.
		return partyUniqueQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Shares the cache name used by the other party entities shown, so cached entries live in
		// one cache.
		return "ibps.party";
	}
}
