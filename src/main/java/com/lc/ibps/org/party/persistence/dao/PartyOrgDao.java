package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

/**
 * 组织 DAO
 */
public interface PartyOrgDao extends IDao<String, PartyOrgPo> {
}
