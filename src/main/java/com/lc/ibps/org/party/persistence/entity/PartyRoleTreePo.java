/*
 * Tree node for roles, carrying a subsystem id and name beside the generic node fields, mirroring
 * the same pair in PartyRolePo.
 */
package com.lc.ibps.org.party.persistence.entity;

/**
 * 角色树节点
 */
public class PartyRoleTreePo extends PartyTreePo {
	private static final long serialVersionUID = 1L;

	private String subSystemId;
	private String subSystemName;

	public String getSubSystemId() { return subSystemId; }
	public void setSubSystemId(String subSystemId) { this.subSystemId = subSystemId; }
	public String getSubSystemName() { return subSystemName; }
	public void setSubSystemName(String subSystemName) { this.subSystemName = subSystemName; }
}
