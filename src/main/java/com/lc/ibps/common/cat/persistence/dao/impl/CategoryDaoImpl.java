/*
 * Spring repository bean for writing category records through the shared MyBatis base DAO; it
 * supplies only its mapper namespace, the CategoryPo class name.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.CategoryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

import org.springframework.stereotype.Repository;

/**
 * 分类 DAO接口实现
 */
@Repository
public class CategoryDaoImpl extends MyBatisDaoImpl<String, CategoryPo> implements CategoryDao {

	@Override
	public String getNamespace() {
		return CategoryPo.class.getName();
	}
}
