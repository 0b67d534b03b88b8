/*
 * MyBatis read DAO for menu resources; the repositories call its keyed queries.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

import org.springframework.stereotype.Repository;

/**
 * 菜单资源 查询DAO接口实现
 */
@Repository
public class ResourcesQueryDaoImpl extends MyBatisQueryDaoImpl<String, ResourcesPo> implements ResourcesQueryDao {

	@Override
	public String getNamespace() {
		// Shares the ResourcesPo class name with ResourcesDaoImpl as its mapper namespace.
		return ResourcesPo.class.getName();
	}
}
