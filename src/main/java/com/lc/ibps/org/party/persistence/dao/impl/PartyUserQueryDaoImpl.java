/*
 * Binds the MyBatisQueryDaoImpl base to PartyUserPo with String keys; its only own logic is the
 * namespace below.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserPo> implements PartyUserQueryDao {

	@Override
	public String getNamespace() {
		// Yields the entity's fully qualified class name, so moving or renaming PartyUserPo
		// changes it.
		return PartyUserPo.class.getName();
	}
}
