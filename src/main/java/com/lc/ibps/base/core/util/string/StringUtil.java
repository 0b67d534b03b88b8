package com.lc.ibps.base.core.util.string;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static String join(String[] values, String separator) {
		return String.join(separator, values);
	}

	public static String join(List<String> values, String separator) {
		return String.join(separator, values);
	}
}
