/*
 * Read-side dictionary DAO bean on the MyBatis query base, sharing the DictionaryPo class-name
 * namespace with the write DAO for the same items.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

import org.springframework.stereotype.Repository;

/**
 * 数据字典 查询DAO接口实现
 */
@Repository
public class DictionaryQueryDaoImpl extends MyBatisQueryDaoImpl<String, DictionaryPo> implements DictionaryQueryDao {

	@Override
	public String getNamespace() {
		return DictionaryPo.class.getName();
	}
}
