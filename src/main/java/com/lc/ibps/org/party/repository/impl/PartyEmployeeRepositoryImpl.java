/*
 * Repository for employees: it builds PartyEmployee domain objects around PartyEmployeePo rows and
 * supplies the query DAO that the base class reads through.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeRepositoryImpl extends AbstractRepository<String, PartyEmployeePo, PartyEmployee> implements PartyEmployeeRepository {
	@Resource
	private PartyEmployeeQueryDao queryDao;

	@Override
	public PartyEmployee newInstance() {
		return newInstance(new PartyEmployeePo());
	}

	@Override
	public PartyEmployee newInstance(PartyEmployeePo po) {
		// Looked up through AppUtil.getBean and then given the caller's po through setData; the
		// no-argument newInstance passes a new empty po here.
		PartyEmployee domain = AppUtil.getBean(PartyEmployee.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyEmployeePo> getQueryDao() {
		// Returns the injected PartyEmployeeQueryDao for the inherited lookups.
		return queryDao;
	}
}
