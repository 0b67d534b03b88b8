/*
 * Repository for party entities that builds PartyEntity domain objects around PartyEntityPo rows.
 * It adds two keyed queries: one yields an int for a party type, depth and parent id, and the
 * other lists rows for a path and party type.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityRepositoryImpl extends AbstractRepository<String, PartyEntityPo, PartyEntity> implements PartyEntityRepository {
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;

	@Override
	public PartyEntity newInstance() {
		return newInstance(new PartyEntityPo());
	}

	@Override
	public PartyEntity newInstance(PartyEntityPo po) {
		// Obtained from AppUtil.getBean and then bound to the po, the same way as in every
		// repository in this package.
		PartyEntity domain = AppUtil.getBean(PartyEntity.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyEntityPo> getQueryDao() {
		return partyEntityQueryDao;
	}

	@Override
	public int getMaxSNByPartyTypeAndDepth(String partyType, int depth, String parentId) {
		// The result is whatever countByKey returns for the getMaxSNByPartyTypeAndDepth statement;
		// depth is passed as an int alongside the two strings.
		return countByKey("getMaxSNByPartyTypeAndDepth", b().a("partyType", partyType).a("depth", depth).a("parentId", parentId).p());
	}

	@Override
	public List<PartyEntityPo> findByPathPartyType(String path, String partyType) {
		// Returns PartyEntityPo rows as they come from findByKey, not domain objects; the second
		// argument is passed as null.
		return findByKey("findByPathPartyType", null, b().a("path", path).a("partyType", partyType).p());
	}
}
