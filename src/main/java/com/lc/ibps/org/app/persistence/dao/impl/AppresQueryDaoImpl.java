/*
 * Read-side MyBatis DAO for application resources. It only returns AppresPo's fully qualified
 * class name as its namespace.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import org.springframework.stereotype.Repository;

/**
 * 应用资源 查询DAO接口实现
 */
@Repository
public class AppresQueryDaoImpl extends MyBatisQueryDaoImpl<String, AppresPo> implements AppresQueryDao {

	@Override
	public String getNamespace() {
		return AppresPo.class.getName();
	}
}
