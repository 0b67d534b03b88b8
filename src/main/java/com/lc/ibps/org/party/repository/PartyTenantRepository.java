package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyTenant;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

/**
 * 租户 仓库
 */
public interface PartyTenantRepository extends IRepository<String, PartyTenantPo, PartyTenant> {
}
