package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

/**
 * 组织 仓库
 */
public interface PartyOrgRepository extends IRepository<String, PartyOrgPo, PartyOrg> {
}
