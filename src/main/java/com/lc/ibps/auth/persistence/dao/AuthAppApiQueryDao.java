package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * 应用接口 查询DAO接口
 */
public interface AuthAppApiQueryDao extends IQueryDao<String, AuthAppApiPo> {

	/** 无数据时返回 null */
	AuthAppApiPo getByApiKey(String apiKey);
}
