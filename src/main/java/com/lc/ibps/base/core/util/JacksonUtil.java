package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * JSON 工具（Jackson）
 */
public class JacksonUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/** 空串返回 null；不是合法 JSON 时抛出 BaseException */
	public static <T> T getDTO(String json, Class<T> cls) {
		if (StringUtil.isBlank(json)) {
			return null;
		}
		try {
			return MAPPER.readValue(json, cls);
		} catch (JsonProcessingException e) {
			throw new BaseException(e);
		}
	}

	public static boolean isJsonArray(String json) {
		if (StringUtil.isBlank(json)) {
			return false;
		}
		try {
			return MAPPER.readTree(json).isArray();
		} catch (JsonProcessingException e) {
			return false;
		}
	}

	public static String toJsonString(Object value) {
		try {
			return MAPPER.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			throw new BaseException(e);
		}
	}
}
