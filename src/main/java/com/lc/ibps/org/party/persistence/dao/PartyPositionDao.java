package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

/**
 * 岗位 DAO
 */
public interface PartyPositionDao extends IDao<String, PartyPositionPo> {
}
