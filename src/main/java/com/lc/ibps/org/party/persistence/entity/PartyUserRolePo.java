/*
 * Join row granting one role to one user within a tenant;
 * PartyUserRoleRepository.getByUserIdAndRoleId finds it by that pair.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户角色（PARTY_USER_ROLE）
 */
public class PartyUserRolePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Spelled userID and roleID, unlike PartyUserGroupPo's userId and groupId; property names
	 * follow these getters.
	 */
	private String userID;
	private String roleID;
	private String tenantId;

	public String getUserID() { return userID; }
	public void setUserID(String userID) { this.userID = userID; }
	public String getRoleID() { return roleID; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
}
