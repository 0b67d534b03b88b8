/*
 * Write DAO for PartyGroupPo extending MyBatisDaoImpl; its namespace is the entity's fully
 * qualified class name, the same string its query DAO returns.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupDaoImpl extends MyBatisDaoImpl<String, PartyGroupPo> implements PartyGroupDao {

	@Override
	public String getNamespace() {
		return PartyGroupPo.class.getName();
	}
}
