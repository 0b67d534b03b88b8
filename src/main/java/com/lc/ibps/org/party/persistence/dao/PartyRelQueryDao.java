package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

/**
 * 参与者关系 查询DAO
 */
public interface PartyRelQueryDao extends IQueryDao<String, PartyRelPo> {
}
