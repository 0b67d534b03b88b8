package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

/**
 * 用户角色 查询DAO
 */
public interface PartyUserRoleQueryDao extends IQueryDao<String, PartyUserRolePo> {
}
