/*
 * Write DAO for favorite-resource records, built on the shared MyBatis DAO base.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：常用资源表 DAO接口实现类
 * </pre>
 *
 */
@Repository
public class AppResFavoritesDaoImpl extends MyBatisDaoImpl<String, AppResFavoritesPo> implements AppResFavoritesDao{
	@Override
	public String getNamespace() {
		// The entity class name serves as the MyBatis mapper namespace under which statements are
		// looked up.
		return AppResFavoritesPo.class.getName();
	}
}
