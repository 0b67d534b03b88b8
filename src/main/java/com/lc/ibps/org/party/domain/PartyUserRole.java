/*
 * Prototype-scoped, transactional domain object for user-to-role assignments, handing
 * PartyUserRoleDao and PartyUserRoleQueryDao to AbstractDomain. It adds two bulk deletes, one
 * keyed on a user id alone and one on a user id together with a role id.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import java.util.Collections;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户角色 领域对象
 */
@Transactional
@Scope("prototype")
public class PartyUserRole extends AbstractDomain<String, PartyUserRolePo> {
	@Resource
	private PartyUserRoleDao partyUserRoleDao;
	@Resource
	private PartyUserRoleQueryDao partyUserRoleQueryDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyUserRolePo> getInternalDao() {
		return partyUserRoleDao;
	}

	@Override
	protected IQueryDao<String, PartyUserRolePo> getInternalQueryDao() {
		return partyUserRoleQueryDao;
	}

	public void deleteByUserId(String userId) {
		// Runs the 'deleteByUserId' statement with userId as its only parameter; the empty list is
		// the second argument the inherited delete takes.
		delete("deleteByUserId", Collections.emptyList(), b().a("userId", userId).p());
	}

	public void deleteByURID(String userId, String roleId) {
		// Same pattern as deleteByUserId, with roleId added as a second parameter under the
		// 'deleteByURID' statement.
		delete("deleteByURID", Collections.emptyList(), b().a("userId", userId).a("roleId", roleId).p());
	}
}
