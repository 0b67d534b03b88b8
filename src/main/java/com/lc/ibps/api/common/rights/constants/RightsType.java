/*
 * Kinds of grantee a rights definition can target; key() gives the stored string, e.g. POSITION is
 * "pos".
 */
package com.lc.ibps.api.common.rights.constants;

/**
 * 权限类型：权限定义授予的对象种类，key 存于定义的 TYPE_ 和配置的 OWN_RIGHTS_（逗号分隔）
 */
public enum RightsType {
	EVERYONE("everyone"), USER("user"), ROLE("role"), ORG("org"), POSITION("pos");

	private final String key;

	RightsType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
