/*
 * Prototype-scoped, transactional domain object for user groups with no behaviour of its own: it
 * hands the injected PartyGroupDao and PartyGroupQueryDao to AbstractDomain, whose inherited
 * operations then work on PartyGroupPo data.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户组 领域对象
 */
@Transactional
@Scope("prototype")
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {
	@Resource
	private PartyGroupDao partyGroupDao;
	@Resource
	private PartyGroupQueryDao partyGroupQueryDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyGroupPo> getInternalDao() {
		return partyGroupDao;
	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getInternalQueryDao() {
		return partyGroupQueryDao;
	}
}
