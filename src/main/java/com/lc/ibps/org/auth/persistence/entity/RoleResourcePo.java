/*
 * Links a role to a resource, with systemId saying which system the resource belongs to.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 角色资源关联（ORG_ROLE_RES）；systemId 为 "app" 时是应用资源
 */
public class RoleResourcePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String roleId;
	private String resId;
	private String systemId;

	public RoleResourcePo() {
	}

	/**
	 * Argument order is role, resource, system; RoleSystemPo's constructor takes the system first
	 * instead.
	 */
	public RoleResourcePo(String roleId, String resId, String systemId) {
		this.roleId = roleId;
		this.resId = resId;
		this.systemId = systemId;
	}

	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getResId() { return resId; }
	public void setResId(String resId) { this.resId = resId; }
	public String getSystemId() { return systemId; }
	public void setSystemId(String systemId) { this.systemId = systemId; }
}
