/*
 * MyBatis write DAO for menu resources; every operation is inherited from MyBatisDaoImpl.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

import org.springframework.stereotype.Repository;

/**
 * 菜单资源 DAO接口实现
 */
@Repository
public class ResourcesDaoImpl extends MyBatisDaoImpl<String, ResourcesPo> implements ResourcesDao {

	@Override
	public String getNamespace() {
		// Same namespace as ResourcesQueryDaoImpl, so reads and writes resolve statements in one
		// mapper.
		return ResourcesPo.class.getName();
	}
}
