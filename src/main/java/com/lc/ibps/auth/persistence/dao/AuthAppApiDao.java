/*
 * Write DAO for application interfaces, adding a delete of the rows that share one app key.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * 应用接口 DAO接口
 */
public interface AuthAppApiDao extends IDao<String, AuthAppApiPo> {

	void deleteByAppKey(String appKey);
}
