package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

/**
 * 用户组 DAO
 */
public interface PartyGroupDao extends IDao<String, PartyGroupPo> {
}
