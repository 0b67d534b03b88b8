/*
 * Read-only counterpart of the write DAO, binding the generic MyBatis query DAO to the display
 * scheme entity.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：自定义数据展示方案 查询Dao实现类
 * </pre>
 */
@Repository
public class CustomDataDisplaySchemeQueryDaoImpl extends MyBatisQueryDaoImpl<String, CustomDataDisplaySchemePo> implements CustomDataDisplaySchemeQueryDao {

	/**
	 * Returns the same namespace as the write DAO, so both look up statements under the one entity
	 * name.
	 */
	@Override
	public String getNamespace() {
		return CustomDataDisplaySchemePo.class.getName();
	}

}
