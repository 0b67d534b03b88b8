/*
 * Delegates to JacksonUtil.getDTOList, so blank input gives null and malformed JSON raises
 * BaseException.
 */
package com.lc.ibps.base.core.util.json;

import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.List;

/**
 * JSON 工具
 */
public class JsonUtil {

	/** JSON 数组转为对象列表；空串返回 null */
	public static <T> List<T> getDTOList(String json, Class<T> cls) {
		return JacksonUtil.getDTOList(json, cls);
	}
}
