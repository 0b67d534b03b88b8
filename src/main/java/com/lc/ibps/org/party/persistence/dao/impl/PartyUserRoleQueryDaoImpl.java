/*
 * Binds the MyBatisQueryDaoImpl base to PartyUserRolePo with String keys.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRoleQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserRolePo> implements PartyUserRoleQueryDao {

	@Override
	public String getNamespace() {
		// Returns the same string as PartyUserRoleDaoImpl, so both DAOs for this entity share one
		// namespace.
		return PartyUserRolePo.class.getName();
	}
}
