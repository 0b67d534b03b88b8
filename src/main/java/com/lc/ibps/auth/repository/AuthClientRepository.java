package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 第三方接入客户端 REPOSITORY接口
 */
public interface AuthClientRepository extends IRepository<String, AuthClientPo, AuthClient> {

	/** 无数据时返回 null */
	AuthClientPo getByClientId(String clientId);
}
