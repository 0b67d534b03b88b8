package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyLevel;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

/**
 * 参与者等级 仓库
 */
public interface PartyLevelRepository extends IRepository<String, PartyLevelPo, PartyLevel> {
}
