package com.lc.ibps.org.app.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

/**
 * 应用资源 DAO接口
 */
public interface AppresDao extends IDao<String, AppresPo> {
}
