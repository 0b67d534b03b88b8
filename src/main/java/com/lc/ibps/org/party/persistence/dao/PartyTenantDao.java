package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

/**
 * 租户 DAO
 */
public interface PartyTenantDao extends IDao<String, PartyTenantPo> {
}
