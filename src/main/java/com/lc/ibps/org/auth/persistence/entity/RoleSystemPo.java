/*
 * Links a role to a subsystem; the repository's getByRoleId returns at most one such row.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 角色子系统关联（ORG_ROLE_SYSTEM）
 */
public class RoleSystemPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String systemId;
	private String roleId;

	public RoleSystemPo() {
	}

	/**
	 * System comes first here, the reverse of RoleResourcePo's role-first constructor.
	 */
	public RoleSystemPo(String systemId, String roleId) {
		this.systemId = systemId;
		this.roleId = roleId;
	}

	public String getSystemId() { return systemId; }
	public void setSystemId(String systemId) { this.systemId = systemId; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
}
