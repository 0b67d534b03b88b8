/*
 * Immutable Column holding an object property name, its database column and a display label, as
 * the unique-value check uses them.
 */
package com.lc.ibps.base.db.table.model;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * 表字段
 */
public class DefaultColumn implements Column {
	private final String property;
	private final String column;
	private final String label;

	public DefaultColumn(String property, String column, String label) {
		this.property = property;
		this.column = column;
		this.label = label;
	}

	/**
	 * 第四个参数标记该列必填，唯一性验证不区分
	 */
	public DefaultColumn(String property, String column, String label, boolean required) {
		// The required flag is not stored; this builds the same column as the three-argument
		// constructor.
		this(property, column, label);
	}

	@Override
	public String getProperty() {
		return property;
	}

	@Override
	public String getColumn() {
		return column;
	}

	@Override
	public String getLabel() {
		return label;
	}
}
