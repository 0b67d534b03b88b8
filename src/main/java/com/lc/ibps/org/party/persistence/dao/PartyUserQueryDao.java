package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * 用户账号 查询DAO
 */
public interface PartyUserQueryDao extends IQueryDao<String, PartyUserPo> {
}
