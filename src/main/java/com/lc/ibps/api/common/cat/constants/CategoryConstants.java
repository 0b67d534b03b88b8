/*
 * Category kinds; key() returns the stored category type key, DIC_TYPE for dictionaries.
 */
package com.lc.ibps.api.common.cat.constants;

/**
 * 分类：key 为类型的分类标识（CATEGORY_KEY_）
 */
public enum CategoryConstants {
	/** 数据字典 */
	CAT_DIC("DIC_TYPE");

	private final String key;

	CategoryConstants(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
