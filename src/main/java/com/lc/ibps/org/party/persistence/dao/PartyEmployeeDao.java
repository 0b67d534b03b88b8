package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

/**
 * 人员 DAO
 */
public interface PartyEmployeeDao extends IDao<String, PartyEmployeePo> {
}
