/*
 * Repository for categories: newInstance wraps a CategoryPo in a Category domain object taken from
 * the application context, and the inherited reads go through the category query DAO under the
 * cache name ibps.category.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.repository.CategoryRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 分类 仓库实现
 */
@Repository
public class CategoryRepositoryImpl extends AbstractRepository<String, CategoryPo, Category> implements CategoryRepository {
	@Resource
	private CategoryQueryDao categoryQueryDao;

	@Override
	public Category newInstance() {
		// An empty CategoryPo gives a domain object that holds no data yet.
		return newInstance(new CategoryPo());
	}

	@Override
	public Category newInstance(CategoryPo po) {
		// Taken from the application context through AppUtil rather than constructed, then bound
		// to the given po.
		Category category = AppUtil.getBean(Category.class);
		category.setData(po);
		return category;
	}

	@Override
	protected IQueryDao<String, CategoryPo> getQueryDao() {
		return categoryQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}
}
