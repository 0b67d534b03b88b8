/*
 * Binds the MyBatisQueryDaoImpl base to PartyUserLimitPo with String keys.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserLimitQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserLimitPo> implements PartyUserLimitQueryDao {

	@Override
	public String getNamespace() {
		// Returns the same string as PartyUserLimitDaoImpl, so both DAOs for this entity share one
		// namespace.
		return PartyUserLimitPo.class.getName();
	}
}
