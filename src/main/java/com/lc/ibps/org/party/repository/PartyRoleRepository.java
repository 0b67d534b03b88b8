package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.List;

/**
 * 角色 仓库
 */
public interface PartyRoleRepository extends DefaultPartyRoleRepository {

	/** 账号为 account 的用户的角色 */
	List<DefaultPartyRolePo> findByUserAccount(String account);
}
