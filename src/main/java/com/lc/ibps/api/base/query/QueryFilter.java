/*
 * Collects named query parameters in a map; addParam returns this so calls chain, and a repeated
 * name replaces the earlier value.
 */
package com.lc.ibps.api.base.query;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询过滤器：命名参数，由映射的 query 语句判断和绑定
 */
public class QueryFilter {
	private final Map<String, Object> params = new HashMap<String, Object>();

	public QueryFilter addParam(String name, Object value) {
		params.put(name, value);
		return this;
	}

	public Map<String, Object> getParams() {
		return params;
	}
}
