/*
 * Repository for user-to-role grant rows, adding a lookup by user and role.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

/**
 * 用户角色 仓库
 */
public interface PartyUserRoleRepository extends IRepository<String, PartyUserRolePo, PartyUserRole> {

	/**
	 * Finds the grant row for this user and role pair.
	 */
	PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId);
}
