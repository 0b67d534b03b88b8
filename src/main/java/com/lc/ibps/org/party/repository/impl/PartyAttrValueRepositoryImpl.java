/*
 * Repository for party attribute values. It wraps PartyAttrValuePo rows in PartyAttrValue domain
 * objects and hands its injected query DAO to AbstractRepository, whose inherited read methods use
 * it.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrValueRepositoryImpl extends AbstractRepository<String, PartyAttrValuePo, PartyAttrValue> implements PartyAttrValueRepository {
	@Resource
	private PartyAttrValueQueryDao partyAttrValueQueryDao;

	@Override
	public PartyAttrValue newInstance() {
		// Passes a new, empty PartyAttrValuePo to the po overload, so both factories build their
		// objects the same way.
		return newInstance(new PartyAttrValuePo());
	}

	@Override
	public PartyAttrValue newInstance(PartyAttrValuePo po) {
		// The domain object comes from AppUtil.getBean rather than a constructor; setData then
		// binds the given po to it.
		PartyAttrValue domain = AppUtil.getBean(PartyAttrValue.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyAttrValuePo> getQueryDao() {
		return partyAttrValueQueryDao;
	}
}
