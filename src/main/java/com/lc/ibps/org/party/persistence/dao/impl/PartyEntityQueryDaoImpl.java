/*
 * Query DAO for PartyEntityPo extending MyBatisQueryDaoImpl, registered as a Spring repository;
 * its namespace is the entity's fully qualified class name, matching the write DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEntityPo> implements PartyEntityQueryDao {

	@Override
	public String getNamespace() {
		return PartyEntityPo.class.getName();
	}
}
