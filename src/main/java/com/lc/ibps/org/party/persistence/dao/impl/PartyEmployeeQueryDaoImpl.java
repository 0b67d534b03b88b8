/*
 * Query DAO for PartyEmployeePo extending MyBatisQueryDaoImpl, registered as a Spring repository;
 * its namespace is the entity's fully qualified class name, matching the write DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEmployeePo> implements PartyEmployeeQueryDao {

	@Override
	public String getNamespace() {
		return PartyEmployeePo.class.getName();
	}
}
