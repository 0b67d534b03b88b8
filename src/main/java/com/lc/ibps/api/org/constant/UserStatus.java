/*
 * User statuses; getValue() gives the stored string, e.g. ACTIVED is "actived", spelled as the
 * constant.
 */
package com.lc.ibps.api.org.constant;

/**
 * 用户状态：禁用、锁定、激活
 */
public enum UserStatus {
	DISABLED("disabled"),
	LOCKED("locked"),
	ACTIVED("actived");

	private final String value;

	UserStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
