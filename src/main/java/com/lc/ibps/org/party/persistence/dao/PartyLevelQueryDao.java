package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

/**
 * 参与者等级 查询DAO
 */
public interface PartyLevelQueryDao extends IQueryDao<String, PartyLevelPo> {
}
