/*
 * Binds the MyBatisQueryDaoImpl base to PartyUserGroupPo with String keys.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserGroupQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserGroupPo> implements PartyUserGroupQueryDao {

	@Override
	public String getNamespace() {
		// Returns the same string as PartyUserGroupDaoImpl, so both DAOs for this entity share one
		// namespace.
		return PartyUserGroupPo.class.getName();
	}
}
