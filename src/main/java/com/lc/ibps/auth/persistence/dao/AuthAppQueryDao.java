package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * 应用 查询DAO接口
 */
public interface AuthAppQueryDao extends IQueryDao<String, AuthAppPo> {
}
