package com.lc.ibps.base.core.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 对象判空工具
 */
public class BeanUtils {

	/**
	 * null, an empty string, an empty array, collection or map is empty; any other value is not.
	 */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		// CharSequence covers String and StringBuilder. Whitespace-only text is not empty here,
		// unlike StringUtil.isBlank.
		if (o instanceof CharSequence) {
			return ((CharSequence) o).length() == 0;
		}
		if (o instanceof Collection) {
			return ((Collection<?>) o).isEmpty();
		}
		if (o instanceof Map) {
			return ((Map<?, ?>) o).isEmpty();
		}
		// Primitive arrays are handled too, by reflection. Any other object is never empty.
		return o.getClass().isArray() && Array.getLength(o) == 0;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}
}
