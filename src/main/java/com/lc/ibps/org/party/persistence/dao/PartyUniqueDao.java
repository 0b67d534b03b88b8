package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

/**
 * 人员唯一值 DAO
 */
public interface PartyUniqueDao extends IDao<String, PartyUniquePo> {
}
