package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

/**
 * 用户角色 DAO
 */
public interface PartyUserRoleDao extends IDao<String, PartyUserRolePo> {
}
