/*
 * Spring repository bean for writing dictionary items through the shared MyBatis base DAO; its
 * mapper namespace is the DictionaryPo class name.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.DictionaryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

import org.springframework.stereotype.Repository;

/**
 * 数据字典 DAO接口实现
 */
@Repository
public class DictionaryDaoImpl extends MyBatisDaoImpl<String, DictionaryPo> implements DictionaryDao {

	@Override
	public String getNamespace() {
		return DictionaryPo.class.getName();
	}
}
