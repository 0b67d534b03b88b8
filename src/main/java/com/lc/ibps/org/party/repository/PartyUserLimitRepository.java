package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserLimit;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

/**
 * 用户锁定 仓库
 */
public interface PartyUserLimitRepository extends IRepository<String, PartyUserLimitPo, PartyUserLimit> {
}
