package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * 用户账号 DAO
 */
public interface PartyUserDao extends IDao<String, PartyUserPo> {
}
