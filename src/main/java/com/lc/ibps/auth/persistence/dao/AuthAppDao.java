package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * 应用 DAO接口
 */
public interface AuthAppDao extends IDao<String, AuthAppPo> {
}
