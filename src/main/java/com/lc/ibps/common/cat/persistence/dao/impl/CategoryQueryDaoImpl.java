/*
 * Read-side category DAO bean on the MyBatis query base, using the same CategoryPo class-name
 * namespace as the write DAO.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

import org.springframework.stereotype.Repository;

/**
 * 分类 查询DAO接口实现
 */
@Repository
public class CategoryQueryDaoImpl extends MyBatisQueryDaoImpl<String, CategoryPo> implements CategoryQueryDao {

	@Override
	public String getNamespace() {
		return CategoryPo.class.getName();
	}
}
