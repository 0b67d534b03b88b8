/*
 * Immutable holder of the inputs for one rights SQL condition; every field is final and set once
 * in a constructor.
 */
package com.lc.ibps.api.common.rights.entity;

/**
 * 权限 SQL 的条件：用户（可为空）、权限配置的 key（即定义的实体类型）、实体类型、实体主键列
 */
public class RightsContext {
	private final String userId;
	private final String key;
	private final String entityType;
	private final String entityIdKey;

	/**
	 * Delegates with a null userId, so getUserId then returns null and consumers must handle a
	 * missing user.
	 */
	public RightsContext(String key, String entityType, String entityIdKey) {
		this(null, key, entityType, entityIdKey);
	}

	public RightsContext(String userId, String key, String entityType, String entityIdKey) {
		this.userId = userId;
		this.key = key;
		this.entityType = entityType;
		this.entityIdKey = entityIdKey;
	}

	public String getUserId() { return userId; }
	public String getKey() { return key; }
	public String getEntityType() { return entityType; }
	public String getEntityIdKey() { return entityIdKey; }
}
