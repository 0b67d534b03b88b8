/*
 * Repository for user–role links that builds PartyUserRole domain objects and fetches the link row
 * for one user id and one role id.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRoleRepositoryImpl extends AbstractRepository<String, PartyUserRolePo, PartyUserRole> implements PartyUserRoleRepository {
	@Resource
	private PartyUserRoleQueryDao partyUserRoleQueryDao;

	@Override
	public PartyUserRole newInstance() {
		return newInstance(new PartyUserRolePo());
	}

	@Override
	public PartyUserRole newInstance(PartyUserRolePo po) {
		// AppUtil.getBean supplies the domain object; setData then binds the po, or an empty one
		// from the no-argument overload.
		PartyUserRole domain = AppUtil.getBean(PartyUserRole.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyUserRolePo> getQueryDao() {
		return partyUserRoleQueryDao;
	}

	@Override
	public PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId) {
		// Both ids go to the getByUserIdAndRoleId statement; the result is the DAO's
		// PartyUserRolePo, not a domain object.
		return partyUserRoleQueryDao.getByKey("getByUserIdAndRoleId", b().a("userId", userId).a("roleId", roleId).p());
	}
}
