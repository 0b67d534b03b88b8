package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * 用户账号 仓库（由 PartyUserRepository 的实现一并提供）
 */
public interface DefaultPartyUserRepository extends IRepository<String, PartyUserPo, PartyUser> {
}
