/*
 * Prototype-scoped, transactional domain object for user-to-group membership, handing
 * PartyUserGroupDao and PartyUserGroupQueryDao to AbstractDomain. It adds two bulk deletes, one
 * keyed on a user id alone and one on a user id together with a group id.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import java.util.Collections;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户与用户组 领域对象
 */
@Transactional
@Scope("prototype")
public class PartyUserGroup extends AbstractDomain<String, PartyUserGroupPo> {
	@Resource
	private PartyUserGroupDao partyUserGroupDao;
	@Resource
	private PartyUserGroupQueryDao partyUserGroupQueryDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyUserGroupPo> getInternalDao() {
		return partyUserGroupDao;
	}

	@Override
	protected IQueryDao<String, PartyUserGroupPo> getInternalQueryDao() {
		return partyUserGroupQueryDao;
	}

	public void deleteByUserId(String userId) {
		// Runs the 'deleteByUserId' statement with userId as its only parameter; the empty list is
		// the second argument the inherited delete takes.
		delete("deleteByUserId", Collections.emptyList(), b().a("userId", userId).p());
	}

	public void deleteByUGId(String userId, String groupId) {
		// Same pattern as deleteByUserId, with groupId added as a second parameter under the
		// 'deleteByUGId' statement.
		delete("deleteByUGId", Collections.emptyList(), b().a("userId", userId).a("groupId", groupId).p());
	}
}
