package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/**
 * 用户与用户组 DAO
 */
public interface PartyUserGroupDao extends IDao<String, PartyUserGroupPo> {
}
