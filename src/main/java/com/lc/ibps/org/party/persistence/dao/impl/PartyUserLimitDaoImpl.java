/*
 * Binds the MyBatisDaoImpl base to PartyUserLimitPo with String keys; its only own logic is the
 * namespace below.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserLimitDaoImpl extends MyBatisDaoImpl<String, PartyUserLimitPo> implements PartyUserLimitDao {

	@Override
	public String getNamespace() {
		// Yields the entity's fully qualified class name, so moving or renaming PartyUserLimitPo
		// changes it.
		return PartyUserLimitPo.class.getName();
	}
}
