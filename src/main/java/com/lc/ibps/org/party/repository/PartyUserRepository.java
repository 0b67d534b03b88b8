package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * 用户账号 仓库
 */
public interface PartyUserRepository extends DefaultPartyUserRepository {

	/** 账号为 account 的用户，没有时为 null */
	PartyUserPo getByAccount(String account);
}
