/*
 * Persistence object for a desktop column: alias together with tenant id identifies a column when
 * defaults are seeded, and name is its display name.
 */
package com.lc.ibps.common.desktop.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 桌面栏目 持久化对象
 */
public class DesktopColumnPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String alias;
	private String name;
	/**
	 * Null for columns that belong to no tenant.
	 */
	private String tenantId;

	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
}
