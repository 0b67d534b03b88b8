package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

/**
 * 菜单资源 DAO接口
 */
public interface ResourcesDao extends IDao<String, ResourcesPo> {
}
