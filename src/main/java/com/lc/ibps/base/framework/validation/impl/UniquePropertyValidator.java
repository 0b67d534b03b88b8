/*
 * Checks an object's unique columns by running the repository's countUnique statement with the
 * object's id and a list of column and value maps. A positive count throws BaseException naming
 * the labels and values. Nothing is checked until both the definition and the repository are set.
 * Single mode checks each non-empty column alone; otherwise all columns go into one call. With
 * tenantUnique the count runs with tenant filtering off, and the thread's earlier ignore state is
 * restored afterwards.
 */
package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.IUniquePropertyValidator;
import com.lc.ibps.base.saas.context.TenantContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * 字段唯一性验证：仓库的表中不得有其它主键的行持有相同的值。
 * 执行该仓库命名空间下的 countUnique 语句，参数为 id 和 columns（每项 column、value）。
 */
public class UniquePropertyValidator implements IUniquePropertyValidator {
	private UniquePropertyValidation validation;
	private IRepository<?, ?, ?> repository;
	/** 每个字段单独检查，空值不检查 */
	private boolean singleUniqueValue;
	/** 跨租户检查 */
	private boolean tenantUnique;

	@Override
	public void setValidation(UniquePropertyValidation validation) {
		this.validation = validation;
	}

	@Override
	public void setRepository(IRepository<?, ?, ?> repository) {
		this.repository = repository;
	}

	public void setSingleUniqueValue(boolean singleUniqueValue) {
		this.singleUniqueValue = singleUniqueValue;
	}

	public void setTenantUnique(boolean tenantUnique) {
		this.tenantUnique = tenantUnique;
	}

	@Override
	public void validate(Object po) {
		if (validation == null || repository == null) {
			return;
		}
		BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(po);
		// The id is read by property name, so the object needs a readable id property; on create
		// it has already been assigned.
		Object id = bean.getPropertyValue("id");
		if (singleUniqueValue) {
			for (Column column : validation.getColumns()) {
				Object value = bean.getPropertyValue(column.getProperty());
				if (BeanUtils.isNotEmpty(value)) {
					check(id, Collections.singletonList(column), bean);
				}
			}
		} else {
			// All columns, empty values included, go into a single countUnique call.
			check(id, List.of(validation.getColumns()), bean);
		}
	}

	private void check(Object id, List<Column> columns, BeanWrapper bean) {
		List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
		List<String> labels = new ArrayList<String>();
		for (Column column : columns) {
			Object value = bean.getPropertyValue(column.getProperty());
			values.add(new MapBuilder().a("column", column.getColumn()).a("value", value).p());
			// A column labelled Code with value A1 adds Code【A1】 to the message; a null value
			// shows as null.
			labels.add(column.getLabel() + "【" + value + "】");
		}
		// Remembering the earlier flag lets a caller that had already ignored tenants keep that
		// state after the finally block.
		boolean ignored = TenantContext.isIgnore();
		if (tenantUnique) {
			TenantContext.ignore();
		}
		Integer count;
		try {
			count = repository.countByKey("countUnique", new MapBuilder().a("id", id).a("columns", values).p());
		} finally {
			if (!ignored) {
				TenantContext.clearIgnore();
			}
		}
		// A null count is treated as no clash.
		if (count != null && count > 0) {
			throw new BaseException(String.join("、", labels) + "已存在");
		}
	}
}
