package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

/**
 * 菜单收藏 DAO接口
 */
public interface ResourcesFavoritesDao extends IDao<String, ResourcesFavoritesPo> {
}
