/*
 * Role row adding a role alias and its subsystem to the shared party fields; DefaultPartyRolePo
 * extends it with the subsystem alias.
 */
package com.lc.ibps.org.party.persistence.entity;

/**
 * 角色（PARTY_ROLE）；subSystemId 为 "0" 时不属于子系统；subSystemName 不存库
 */
public class PartyRolePo extends AbstractPartyPo {
	private static final long serialVersionUID = 1L;

	private String roleAlias;
	/**
	 * Compare as a String: "0" means no subsystem, and a null id is a separate case from "0".
	 */
	private String subSystemId;
	private String subSystemName;

	public String getRoleAlias() { return roleAlias; }
	public void setRoleAlias(String roleAlias) { this.roleAlias = roleAlias; }
	public String getSubSystemId() { return subSystemId; }
	public void setSubSystemId(String subSystemId) { this.subSystemId = subSystemId; }
	public String getSubSystemName() { return subSystemName; }
	public void setSubSystemName(String subSystemName) { this.subSystemName = subSystemName; }
}
