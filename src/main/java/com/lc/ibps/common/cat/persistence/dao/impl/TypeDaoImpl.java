/*
 * Spring repository bean for writing category types through the shared MyBatis base DAO,
 * namespaced by the TypePo class name.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.TypeDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

import org.springframework.stereotype.Repository;

/**
 * 分类类型 DAO接口实现
 */
@Repository
public class TypeDaoImpl extends MyBatisDaoImpl<String, TypePo> implements TypeDao {

	@Override
	public String getNamespace() {
		return TypePo.class.getName();
	}
}
