package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

/**
 * 角色资源 DAO接口
 */
public interface RoleResourceDao extends IDao<String, RoleResourcePo> {

	/** 删除角色在一个系统中的全部资源关联 */
	void deleteByRoleSystem(String roleId, String systemId);
}
