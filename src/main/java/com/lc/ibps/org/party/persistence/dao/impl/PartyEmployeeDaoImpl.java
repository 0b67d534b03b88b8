/*
 * Write DAO for PartyEmployeePo extending MyBatisDaoImpl; its namespace is the entity's fully
 * qualified class name, the same string its query DAO returns.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeDaoImpl extends MyBatisDaoImpl<String, PartyEmployeePo> implements PartyEmployeeDao {

	@Override
	public String getNamespace() {
		return PartyEmployeePo.class.getName();
	}
}
