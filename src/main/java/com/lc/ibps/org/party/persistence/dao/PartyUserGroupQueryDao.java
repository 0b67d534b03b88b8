package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/**
 * 用户与用户组 查询DAO
 */
public interface PartyUserGroupQueryDao extends IQueryDao<String, PartyUserGroupPo> {
}
