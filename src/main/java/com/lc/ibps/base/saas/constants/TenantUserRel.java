/*
 * Enum of user-tenant relation types, each carrying its string value; GUEST maps to "guest".
 */
package com.lc.ibps.base.saas.constants;

/**
 * 用户与租户的关系类型
 */
public enum TenantUserRel {
	GUEST("guest");

	private final String value;

	TenantUserRel(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
