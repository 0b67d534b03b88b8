package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

/**
 * 参与者关系 DAO
 */
public interface PartyRelDao extends IDao<String, PartyRelPo> {
}
