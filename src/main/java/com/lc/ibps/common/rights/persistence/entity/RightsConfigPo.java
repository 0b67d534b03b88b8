/*
 * Carries one rights configuration row between the MyBatis DAOs and RightsConfigRepositoryImpl as
 * plain getters and setters, with its String primary key typed through AbstractPo<String>.
 * RightsConfigRepositoryImpl.getByKey finds a row by its key field and returns null when none
 * matches.
 */
package com.lc.ibps.common.rights.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 权限配置 持久化对象：key 为权限定义的实体类型，entityIdKey 为实体主键列，ownRights 为支持的权限类型（key 逗号分隔）
 */
public class RightsConfigPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String key;
	private String entityType;
	private String entityIdKey;
	private String ownRights;

	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
	public String getEntityType() { return entityType; }
	public void setEntityType(String entityType) { this.entityType = entityType; }
	public String getEntityIdKey() { return entityIdKey; }
	public void setEntityIdKey(String entityIdKey) { this.entityIdKey = entityIdKey; }
	public String getOwnRights() { return ownRights; }
	public void setOwnRights(String ownRights) { this.ownRights = ownRights; }
}
