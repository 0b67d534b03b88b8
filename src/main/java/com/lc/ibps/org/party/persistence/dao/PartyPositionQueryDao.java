package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

/**
 * 岗位 查询DAO
 */
public interface PartyPositionQueryDao extends IQueryDao<String, PartyPositionPo> {
}
