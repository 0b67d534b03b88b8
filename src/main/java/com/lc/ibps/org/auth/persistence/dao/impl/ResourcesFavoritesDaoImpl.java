/*
 * MyBatis write DAO for favorites; all operations are inherited from MyBatisDaoImpl.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

import org.springframework.stereotype.Repository;

/**
 * 菜单收藏 DAO接口实现
 */
@Repository
public class ResourcesFavoritesDaoImpl extends MyBatisDaoImpl<String, ResourcesFavoritesPo> implements ResourcesFavoritesDao {

	@Override
	public String getNamespace() {
		// Same namespace as ResourcesFavoritesQueryDaoImpl, so statement ids are shared with the
		// query side.
		return ResourcesFavoritesPo.class.getName();
	}
}
