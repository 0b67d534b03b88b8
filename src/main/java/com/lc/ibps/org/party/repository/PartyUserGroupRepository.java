/*
 * Repository for user-to-group membership rows, adding a lookup by user and group.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/**
 * 用户与用户组 仓库
 */
public interface PartyUserGroupRepository extends IRepository<String, PartyUserGroupPo, PartyUserGroup> {

	/**
	 * Finds the membership row for this user and group pair.
	 */
	PartyUserGroupPo getByUGId(String userId, String groupId);
}
