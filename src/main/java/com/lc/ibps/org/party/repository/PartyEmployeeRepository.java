package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

/**
 * 人员 仓库
 */
public interface PartyEmployeeRepository extends IRepository<String, PartyEmployeePo, PartyEmployee> {
}
