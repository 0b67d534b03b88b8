package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

/**
 * 角色 仓库
 */
public interface PartyRoleRepository extends IRepository<String, PartyRolePo, PartyRole> {

	/** 别名为 alias 的角色，没有时为 null */
	PartyRolePo getRoleByRoleAlias(String alias);
}
