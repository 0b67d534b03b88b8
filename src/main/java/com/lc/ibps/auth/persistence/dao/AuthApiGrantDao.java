package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * API 授权 DAO接口
 */
public interface AuthApiGrantDao extends IDao<String, AuthApiGrantPo> {
}
