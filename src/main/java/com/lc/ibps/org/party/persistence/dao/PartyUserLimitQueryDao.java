package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

/**
 * 用户锁定 查询DAO
 */
public interface PartyUserLimitQueryDao extends IQueryDao<String, PartyUserLimitPo> {
}
