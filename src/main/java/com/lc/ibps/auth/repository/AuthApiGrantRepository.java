/*
 * Repository for API grants that adds two lookups: grants whose interface is gone, and the grants
 * held by one grantee.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

/**
 * API 授权 REPOSITORY接口
 */
public interface AuthApiGrantRepository extends IRepository<String, AuthApiGrantPo, AuthApiGrant> {

	/** 接口已不存在的授权（只含主键） */
	List<AuthApiGrantPo> findNoLinkData();

	/**
	 * Matches on both grantType and grantKey together.
	 */
	List<AuthApiGrantPo> findByGrantTypeGrantKey(String grantType, String grantKey);
}
