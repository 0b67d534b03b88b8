/*
 * Query DAO for favorite-resource records, built on the shared MyBatis query base.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：常用资源表 查询DAO接口实现类
 * </pre>
 *
 */
@Repository
public class AppResFavoritesQueryDaoImpl extends MyBatisQueryDaoImpl<String, AppResFavoritesPo> implements AppResFavoritesQueryDao {
	@Override
	public String getNamespace() {
		// Same namespace as the write DAO, so both resolve statements from one mapper.
		return AppResFavoritesPo.class.getName();
	}
}
