/*
 * Repository for tenants that wraps PartyTenantPo rows in PartyTenant domain objects and supplies
 * its DAO to the inherited reads.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyTenant;
import com.lc.ibps.org.party.persistence.dao.PartyTenantQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;
import com.lc.ibps.org.party.repository.PartyTenantRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyTenantRepositoryImpl extends AbstractRepository<String, PartyTenantPo, PartyTenant> implements PartyTenantRepository {
	@Resource
	private PartyTenantQueryDao partyTenantQueryDao;

	@Override
	public PartyTenant newInstance() {
		return newInstance(new PartyTenantPo());
	}

	@Override
	public PartyTenant newInstance(PartyTenantPo po) {
		// Comes from AppUtil.getBean and is then bound to the po; the no-argument overload passes
		// a new, empty PartyTenantPo.
		PartyTenant domain = AppUtil.getBean(PartyTenant.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyTenantPo> getQueryDao() {
		// Returns the injected PartyTenantQueryDao for AbstractRepository's lookups.
		return partyTenantQueryDao;
	}
}
