/*
 * Immutable key and value pair, with a Builder that collects pairs in the order added and returns
 * them as an array. build can be called more than once, each time giving a new array of all pairs
 * so far.
 */
package com.lc.ibps.base.db.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 传给外部服务的一个命名参数
 */
public class OperatorParamter {
	private final String key;
	private final Object value;

	public OperatorParamter(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() { return key; }
	public Object getValue() { return value; }

	public static class Builder {
		private final List<OperatorParamter> list = new ArrayList<OperatorParamter>();

		public static Builder create() {
			return new Builder();
		}

		public Builder add(String key, Object value) {
			list.add(new OperatorParamter(key, value));
			return this;
		}

		public OperatorParamter[] build() {
			return list.toArray(new OperatorParamter[0]);
		}
	}
}
