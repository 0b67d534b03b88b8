/*
 * Party kinds; getValue() gives the stored lowercase string, e.g. EMPLOYEE is "employee".
 */
package com.lc.ibps.api.org.constant;

/**
 * 参与者类型
 */
public enum PartyType {
	EMPLOYEE("employee"),
	ORG("org"),
	POSITION("position"),
	ROLE("role");

	private final String value;

	PartyType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
