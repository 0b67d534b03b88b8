/*
 * User group row with just a name and tenant, keyed by the String id from AbstractPo;
 * PartyUserGroupPo rows refer to it through groupId.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户组（PARTY_GROUP）
 */
public class PartyGroupPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String name;
	private String tenantId;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
}
