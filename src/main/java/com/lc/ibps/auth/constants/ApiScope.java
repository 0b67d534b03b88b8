/*
 * Single scope constant; getValue() returns the stored string "auth".
 */
package com.lc.ibps.auth.constants;

/**
 * API 范围：需授权
 */
public enum ApiScope {
	AUTH("auth");

	private final String value;

	ApiScope(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
