/*
 * Relation kinds between parties; key() gives the stored camel-case string, e.g. ORG_MANAGER is
 * "orgManager".
 */
package com.lc.ibps.api.org.constant;

/**
 * 参与者关系类型：主岗位、负责人、组织主管、下属、用户角色
 */
public enum PartyRelType {
	MAIN_POST("mainPost"),
	PRINCIPAL("principal"),
	ORG_MANAGER("orgManager"),
	UNDER("under"),
	USER_ROLE("userRole");

	private final String key;

	PartyRelType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
