/*
 * Request data naming one source tenant, the accounts to carry over from it and the target tenants
 * to receive them.
 */
package com.lc.ibps.org.party.persistence.vo;

import java.util.List;

/**
 * 把源租户的账号关联到目标租户
 */
public class TenantUserRelationVo {
	private String sourceTenantId;
	/**
	 * Neither list is initialized, so an unset list is null rather than empty; each account is
	 * matched in every target tenant listed.
	 */
	private List<String> accounts;
	private List<String> targetTenantIds;

	public String getSourceTenantId() { return sourceTenantId; }
	public void setSourceTenantId(String sourceTenantId) { this.sourceTenantId = sourceTenantId; }
	public List<String> getAccounts() { return accounts; }
	public void setAccounts(List<String> accounts) { this.accounts = accounts; }
	public List<String> getTargetTenantIds() { return targetTenantIds; }
	public void setTargetTenantIds(List<String> targetTenantIds) { this.targetTenantIds = targetTenantIds; }
}
