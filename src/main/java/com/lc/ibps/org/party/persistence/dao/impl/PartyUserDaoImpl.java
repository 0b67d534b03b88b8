/*
 * Write DAO for PartyUserPo extending MyBatisDaoImpl, registered as a Spring repository bean,
 * whose namespace is the fully qualified name of that entity class.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserDaoImpl extends MyBatisDaoImpl<String, PartyUserPo> implements PartyUserDao {

	@Override
	public String getNamespace() {
		return PartyUserPo.class.getName();
	}
}
