package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUnique;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

/**
 * 人员唯一值 仓库
 */
public interface PartyUniqueRepository extends IRepository<String, PartyUniquePo, PartyUnique> {
}
