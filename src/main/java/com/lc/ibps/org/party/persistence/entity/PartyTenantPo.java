/*
 * Tenant row with a name, its root organization's id and an expiry time.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 租户（PARTY_TENANT）：orgId 为租户的根组织
 */
public class PartyTenantPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String name;
	private String orgId;
	/**
	 * Only stored here; nothing in this class compares it with the clock, and null just means no
	 * time was set.
	 */
	private Date expiredTime;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getOrgId() { return orgId; }
	public void setOrgId(String orgId) { this.orgId = orgId; }
	public Date getExpiredTime() { return expiredTime; }
	public void setExpiredTime(Date expiredTime) { this.expiredTime = expiredTime; }
}
