/*
 * Category domain object, declared as a transactional prototype, whose writes all go through the
 * injected CategoryDao. init does no work, and the cache name it reports has nothing to clear,
 * because the inherited evict does nothing.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.cat.persistence.dao.CategoryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 分类 领域对象
 */
@Transactional
@Scope("prototype")
public class Category extends AbstractDomain<String, CategoryPo> {

	@Resource
	private CategoryDao categoryDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, CategoryPo> getInternalDao() {
		return categoryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}
}
