/*
 * Repository for party relations that builds PartyRel domain objects from PartyRelPo rows. It also
 * fetches a single relation row by main party id, sub party id and relation type.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyRelRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRelRepositoryImpl extends AbstractRepository<String, PartyRelPo, PartyRel> implements PartyRelRepository {
	@Resource
	private PartyRelQueryDao partyRelQueryDao;

	@Override
	public PartyRel newInstance() {
		return newInstance(new PartyRelPo());
	}

	@Override
	public PartyRel newInstance(PartyRelPo po) {
		// Looked up with AppUtil.getBean, then given the po through setData.
		PartyRel domain = AppUtil.getBean(PartyRel.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyRelPo> getQueryDao() {
		return partyRelQueryDao;
	}

	@Override
	public PartyRelPo getByMainIdSubIdBiz(String mainPid, String subPid, PartyRelType biz) {
		// The enum's key() string is sent as biz, so a null biz throws NullPointerException before
		// the query runs; the result is the DAO's PartyRelPo, not a domain object.
		return partyRelQueryDao.getByKey("getByMainIdSubIdBiz", b().a("mainPid", mainPid).a("subPid", subPid).a("biz", biz.key()).p());
	}
}
