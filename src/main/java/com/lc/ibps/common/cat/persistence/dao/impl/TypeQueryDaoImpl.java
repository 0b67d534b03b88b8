/*
 * Read-side type DAO bean on the MyBatis query base, using the same TypePo class-name namespace as
 * the write DAO.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

import org.springframework.stereotype.Repository;

/**
 * 分类类型 查询DAO接口实现
 */
@Repository
public class TypeQueryDaoImpl extends MyBatisQueryDaoImpl<String, TypePo> implements TypeQueryDao {

	@Override
	public String getNamespace() {
		return TypePo.class.getName();
	}
}
