/*
 * Describes one table column by object property name, column name and display label.
 */
package com.lc.ibps.base.framework.table.model;

/**
 * 表字段：对象属性、列名和显示名
 */
public interface Column {

	String getProperty();

	String getColumn();

	String getLabel();
}
