package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

/**
 * 角色 查询DAO
 */
public interface PartyRoleQueryDao extends IQueryDao<String, PartyRolePo> {
}
