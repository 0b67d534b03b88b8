/*
 * Repository for user–group links that builds PartyUserGroup domain objects and fetches one link
 * row for a given user id and group id.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserGroupRepositoryImpl extends AbstractRepository<String, PartyUserGroupPo, PartyUserGroup> implements PartyUserGroupRepository {
	@Resource
	private PartyUserGroupQueryDao queryDao;

	@Override
	public PartyUserGroup newInstance() {
		return newInstance(new PartyUserGroupPo());
	}

	@Override
	public PartyUserGroup newInstance(PartyUserGroupPo po) {
		// AppUtil.getBean supplies the object, and setData binds the po to it.
		PartyUserGroup domain = AppUtil.getBean(PartyUserGroup.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyUserGroupPo> getQueryDao() {
		return queryDao;
	}

	@Override
	public PartyUserGroupPo getByUGId(String userId, String groupId) {
		// Sends userId and groupId to the getByUGId statement and returns its PartyUserGroupPo
		// straight from the DAO, not wrapped in a domain object.
		return queryDao.getByKey("getByUGId", b().a("userId", userId).a("groupId", groupId).p());
	}
}
