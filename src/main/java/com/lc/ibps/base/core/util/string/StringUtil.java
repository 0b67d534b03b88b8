/*
 * Null-tolerant string checks plus join and split helpers. isEmpty treats only null and "" as
 * empty, while isBlank also treats whitespace-only text as blank.
 */
package com.lc.ibps.base.core.util.string;

import java.util.List;
import java.util.regex.Pattern;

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

	/** 按分隔符原样拆分（不是正则） */
	public static String[] split(String s, String separator) {
		// Quoting makes characters such as "." or "|" literal; trailing empty parts are dropped,
		// so "a|b||" split by "|" gives ["a","b"].
		return s.split(Pattern.quote(separator));
	}

	public static String join(List<String> values, String separator) {
		return String.join(separator, values);
	}
}
