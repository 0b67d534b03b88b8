package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * 第三方接入客户端 查询DAO接口
 */
public interface AuthClientQueryDao extends IQueryDao<String, AuthClientPo> {
}
