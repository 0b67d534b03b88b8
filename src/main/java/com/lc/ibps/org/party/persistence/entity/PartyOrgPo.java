/*
 * Organization row adding an organization alias, status and role id list to the shared party
 * fields.
 */
package com.lc.ibps.org.party.persistence.entity;

/**
 * 组织（PARTY_ORG）；roleIDs 为逗号分隔的角色 id
 */
public class PartyOrgPo extends AbstractPartyPo {
	private static final long serialVersionUID = 1L;

	private String orgAlias;
	private String status;
	/**
	 * Example: "r1,r2" means two roles; it is kept as one String, so splitting is left to the
	 * reader.
	 */
	private String roleIDs;

	public String getOrgAlias() { return orgAlias; }
	public void setOrgAlias(String orgAlias) { this.orgAlias = orgAlias; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getRoleIDs() { return roleIDs; }
	public void setRoleIDs(String roleIDs) { this.roleIDs = roleIDs; }
}
