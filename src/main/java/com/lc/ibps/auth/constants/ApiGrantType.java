/*
 * Grant targets for API access; getValue() gives the stored "res" or "role".
 */
package com.lc.ibps.auth.constants;

/**
 * API 授权类型：资源、角色
 */
public enum ApiGrantType {
	RES("res"),
	ROLE("role");

	private final String value;

	ApiGrantType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
