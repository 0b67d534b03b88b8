package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

/**
 * 参与者等级 DAO
 */
public interface PartyLevelDao extends IDao<String, PartyLevelPo> {
}
