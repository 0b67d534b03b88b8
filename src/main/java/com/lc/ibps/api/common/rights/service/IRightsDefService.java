/*
 * Contract for turning rights definitions into SQL over entity ids and for looking definitions up.
 * The build methods differ in how much SQL they return, from a bare condition up to the resolved
 * id list.
 */
package com.lc.ibps.api.common.rights.service;

import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

/**
 * 权限定义服务：按权限配置构建数据权限 SQL，查询权限定义
 */
public interface IRightsDefService {

	/** 实体主键的条件，只含授予所有人的定义 */
	String buildSqls(String entityType);

	/** 实体主键的条件，含授予该用户的定义 */
	String buildSqls(String entityType, String userId);

	/** 查询用户可见的实体主键的完整 SQL */
	String buildCrossSqls(String entityType, String userId);

	/** 用户可见的实体主键 */
	List<Object> buildCrossIds(String entityType, String userId);

	String query(QueryFilter queryFilter);

	String get(String id);

	/**
	 * Looks a definition up by entity type plus entity id, not by the definition's own id.
	 */
	String getByTypeId(String entityType, String entityId);
}
