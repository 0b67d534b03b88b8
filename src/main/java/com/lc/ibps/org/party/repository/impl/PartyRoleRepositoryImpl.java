/*
 * Repository for roles that builds PartyRole domain objects. It also reads roles by alias and by
 * user account, returning DefaultPartyRolePo values cast from the DAO's PartyRolePo results.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRoleRepositoryImpl extends AbstractRepository<String, PartyRolePo, PartyRole> implements PartyRoleRepository {
	@Resource
	private PartyRoleQueryDao partyRoleQueryDao;

	@Override
	public PartyRole newInstance() {
		return newInstance(new PartyRolePo());
	}

	@Override
	public PartyRole newInstance(PartyRolePo po) {
		PartyRole domain = AppUtil.getBean(PartyRole.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyRolePo> getQueryDao() {
		return partyRoleQueryDao;
	}

	@Override
	public DefaultPartyRolePo getRoleByRoleAlias(String alias) {
		// The cast throws ClassCastException if the DAO returns a PartyRolePo of another class; a
		// null result passes the cast and is returned as null.
		return (DefaultPartyRolePo) partyRoleQueryDao.getByKey("getRoleByRoleAlias", b().a("roleAlias", alias).p());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public List<DefaultPartyRolePo> findByUserAccount(String account) {
		// The raw cast lets the DAO's list be returned as a DefaultPartyRolePo list without
		// copying it; its elements are checked only when they are read.
		return (List) partyRoleQueryDao.findByKey("findByUserAccount", b().a("account", account).p());
	}
}
