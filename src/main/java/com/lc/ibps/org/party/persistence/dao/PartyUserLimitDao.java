package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

/**
 * 用户锁定 DAO
 */
public interface PartyUserLimitDao extends IDao<String, PartyUserLimitPo> {
}
