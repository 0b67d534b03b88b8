package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

/**
 * 角色资源 查询DAO接口
 */
public interface RoleResourceQueryDao extends IQueryDao<String, RoleResourcePo> {
}
