/*
 * Persistence object for a category row, carrying only a category key on top of the inherited
 * String id.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 分类 持久化对象
 */
public class CategoryPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String categoryKey;

	public String getCategoryKey() { return categoryKey; }
	public void setCategoryKey(String categoryKey) { this.categoryKey = categoryKey; }
}
