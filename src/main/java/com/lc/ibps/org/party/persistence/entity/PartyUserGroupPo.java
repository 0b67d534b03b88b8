/*
 * Join row putting one user in one user group within a tenant; PartyUserGroupRepository.getByUGId
 * finds a row by that user and group pair.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户与用户组（PARTY_USER_GROUP）
 */
public class PartyUserGroupPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String userId;
	private String groupId;
	private String tenantId;

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getGroupId() { return groupId; }
	public void setGroupId(String groupId) { this.groupId = groupId; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
}
