package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 应用 REPOSITORY接口
 */
public interface AuthAppRepository extends IRepository<String, AuthAppPo, AuthApp> {

	/** 无数据时返回 null */
	AuthAppPo getByAppKey(String appKey);
}
