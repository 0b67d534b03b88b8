/*
 * Write-side MyBatis DAO for application resources, whose namespace is AppresPo's fully qualified
 * class name.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppresDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import org.springframework.stereotype.Repository;

/**
 * 应用资源 DAO接口实现
 */
@Repository
public class AppresDaoImpl extends MyBatisDaoImpl<String, AppresPo> implements AppresDao {

	@Override
	public String getNamespace() {
		return AppresPo.class.getName();
	}
}
