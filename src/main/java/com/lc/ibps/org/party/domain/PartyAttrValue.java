/*
 * Prototype-scoped, transactional domain object for party attribute values: it hands the injected
 * write and query DAOs to AbstractDomain and adds one bulk delete keyed on a party id.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import java.util.Collections;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 参与者属性值 领域对象
 */
@Transactional
@Scope("prototype")
public class PartyAttrValue extends AbstractDomain<String, PartyAttrValuePo> {
	@Resource
	private PartyAttrValueDao partyAttrValueDao;
	@Resource
	private PartyAttrValueQueryDao partyAttrValueQueryDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyAttrValuePo> getInternalDao() {
		return partyAttrValueDao;
	}

	@Override
	protected IQueryDao<String, PartyAttrValuePo> getInternalQueryDao() {
		return partyAttrValueQueryDao;
	}

	public void deleteByEntityId(String partyId) {
		// Runs the 'deleteByEntityId' statement with the value stored under the key 'partyId'; the
		// empty list is the second argument the inherited delete takes, and nothing is returned.
		delete("deleteByEntityId", Collections.emptyList(), b().a("partyId", partyId).p());
	}
}
