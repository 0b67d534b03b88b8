/*
 * Audit statuses; getValue() gives the stored string, with PEDDING stored as "pending".
 */
package com.lc.ibps.auth.constants;

/**
 * 审核状态：待审核、生效、未通过
 */
public enum ClientStatus {
	PEDDING("pending"),
	EFFECT("effect"),
	NOPASS("nopass");

	private final String value;

	ClientStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
