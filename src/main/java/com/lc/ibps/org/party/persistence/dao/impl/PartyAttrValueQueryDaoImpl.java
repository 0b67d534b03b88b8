/*
 * Query DAO for PartyAttrValuePo extending MyBatisQueryDaoImpl, registered as a Spring repository;
 * its namespace is the entity's fully qualified class name, matching the write DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrValueQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrValuePo> implements PartyAttrValueQueryDao {

	@Override
	public String getNamespace() {
		return PartyAttrValuePo.class.getName();
	}
}
