/*
 * Single import mode whose stored string, from getValue(), is "cover".
 */
package com.lc.ibps.auth.constants;

/**
 * API 导入模式：覆盖（其他模式只补充缺少的）
 */
public enum ApiImportType {
	COVER("cover");

	private final String value;

	ApiImportType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
