/*
 * Write DAO for PartyEntityPo extending MyBatisDaoImpl; its namespace is the entity's fully
 * qualified class name, the same string its query DAO returns.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityDaoImpl extends MyBatisDaoImpl<String, PartyEntityPo> implements PartyEntityDao {

	@Override
	public String getNamespace() {
		return PartyEntityPo.class.getName();
	}
}
