/*
 * Write DAO for PartyLevelPo extending MyBatisDaoImpl; its namespace is the entity's fully
 * qualified class name, the same string its query DAO returns.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyLevelDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyLevelDaoImpl extends MyBatisDaoImpl<String, PartyLevelPo> implements PartyLevelDao {

	@Override
	public String getNamespace() {
		return PartyLevelPo.class.getName();
	}
}
