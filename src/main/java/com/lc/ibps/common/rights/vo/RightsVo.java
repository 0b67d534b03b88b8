/*
 * Parameter bean for removing grants in bulk: one entity and rights type applied to several
 * grantee ids, with no validation or logic.
 */
package com.lc.ibps.common.rights.vo;

/**
 * 要删除的权限：实体、权限类型与授予对象的主键
 */
public class RightsVo {
	private String entityId;
	private String entityType;
	private String rightsType;
	/**
	 * Array form lets one request remove many grantees.
	 */
	private String[] rightsIds;

	public String getEntityId() { return entityId; }
	public void setEntityId(String entityId) { this.entityId = entityId; }
	public String getEntityType() { return entityType; }
	public void setEntityType(String entityType) { this.entityType = entityType; }
	public String getRightsType() { return rightsType; }
	public void setRightsType(String rightsType) { this.rightsType = rightsType; }
	public String[] getRightsIds() { return rightsIds; }
	public void setRightsIds(String[] rightsIds) { this.rightsIds = rightsIds; }
}
