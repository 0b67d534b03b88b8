/*
 * Binds the generic MyBatis write DAO to the display scheme entity, supplying only the statement
 * namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：自定义数据展示方案 Dao实现类
 * </pre>
 */
@Repository
public class CustomDataDisplaySchemeDaoImpl extends MyBatisDaoImpl<String, CustomDataDisplaySchemePo> implements CustomDataDisplaySchemeDao {

	/**
	 * The namespace is the entity's fully qualified class name, so this DAO's statements must be
	 * declared under that name.
	 */
	@Override
	public String getNamespace() {
		return CustomDataDisplaySchemePo.class.getName();
	}
	
}
