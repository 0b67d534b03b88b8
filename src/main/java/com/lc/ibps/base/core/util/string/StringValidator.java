/*
 * True for null, "" or exactly "0"; " 0" and "00" do not match.
 */
package com.lc.ibps.base.core.util.string;

/**
 * 字符串校验
 */
public class StringValidator {

	/** null、空串或 "0" */
	public static boolean isZeroEmpty(String s) {
		return StringUtil.isEmpty(s) || "0".equals(s);
	}
}
