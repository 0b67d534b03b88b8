package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

/**
 * 角色 DAO
 */
public interface PartyRoleDao extends IDao<String, PartyRolePo> {
}
