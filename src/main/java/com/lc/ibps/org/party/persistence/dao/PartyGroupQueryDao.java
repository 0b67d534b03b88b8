package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

/**
 * 用户组 查询DAO
 */
public interface PartyGroupQueryDao extends IQueryDao<String, PartyGroupPo> {
}
