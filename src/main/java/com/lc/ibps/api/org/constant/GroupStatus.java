/*
 * Group status values; only the deleted marker, stored as the string getValue() returns.
 */
package com.lc.ibps.api.org.constant;

/**
 * 组织状态：已删除
 */
public enum GroupStatus {
	DELETED("deleted");

	private final String value;

	GroupStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
