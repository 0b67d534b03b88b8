/*
 * Repository contract for role-resource links, scoped by role and system.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import java.util.List;

public interface RoleResourceRepository extends IRepository<String, RoleResourcePo,RoleResource> {

	/**
	 * Returns resource records, not link records, for the tree of one role within one system.
	 */
	List<ResourcesPo> getRoleResTreeChecked(String roleId, String systemId);

	public String[] getResourceIds(String roleId, String systemId);


}
