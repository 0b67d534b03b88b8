package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

/**
 * 组织 查询DAO
 */
public interface PartyOrgQueryDao extends IQueryDao<String, PartyOrgPo> {
}
