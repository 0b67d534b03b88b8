package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

/**
 * 租户 查询DAO
 */
public interface PartyTenantQueryDao extends IQueryDao<String, PartyTenantPo> {
}
