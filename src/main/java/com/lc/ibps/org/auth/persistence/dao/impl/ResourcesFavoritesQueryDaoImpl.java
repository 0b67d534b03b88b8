/*
 * MyBatis read DAO for favorites; all queries are inherited from MyBatisQueryDaoImpl.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

import org.springframework.stereotype.Repository;

/**
 * 菜单收藏 查询DAO接口实现
 */
@Repository
public class ResourcesFavoritesQueryDaoImpl extends MyBatisQueryDaoImpl<String, ResourcesFavoritesPo> implements ResourcesFavoritesQueryDao {

	@Override
	public String getNamespace() {
		// Same namespace as ResourcesFavoritesDaoImpl, so both look up statements under the
		// entity's class name.
		return ResourcesFavoritesPo.class.getName();
	}
}
