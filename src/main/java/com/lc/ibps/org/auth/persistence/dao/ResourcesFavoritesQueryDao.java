package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

/**
 * 菜单收藏 查询DAO接口
 */
public interface ResourcesFavoritesQueryDao extends IQueryDao<String, ResourcesFavoritesPo> {
}
