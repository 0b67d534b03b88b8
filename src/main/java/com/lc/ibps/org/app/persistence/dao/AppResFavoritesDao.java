package com.lc.ibps.org.app.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

/**
 * 常用资源表
 * 文档模式
 *
 */
public interface AppResFavoritesDao extends IDao<String,AppResFavoritesPo> {

}
