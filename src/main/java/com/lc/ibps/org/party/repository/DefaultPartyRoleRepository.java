package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

/**
 * 角色 仓库（由 PartyRoleRepository 的实现一并提供）
 */
public interface DefaultPartyRoleRepository extends IRepository<String, PartyRolePo, PartyRole> {

	/** 别名为 alias 的角色（带其子系统别名），没有时为 null */
	DefaultPartyRolePo getRoleByRoleAlias(String alias);
}
