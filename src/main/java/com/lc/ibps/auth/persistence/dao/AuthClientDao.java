package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * 第三方接入客户端 DAO接口
 */
public interface AuthClientDao extends IDao<String, AuthClientPo> {
}
