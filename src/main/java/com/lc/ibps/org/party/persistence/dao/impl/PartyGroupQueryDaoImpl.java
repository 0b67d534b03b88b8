/*
 * Query DAO for PartyGroupPo extending MyBatisQueryDaoImpl, registered as a Spring repository; its
 * namespace is the entity's fully qualified class name, matching the write DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyGroupPo> implements PartyGroupQueryDao {

	@Override
	public String getNamespace() {
		return PartyGroupPo.class.getName();
	}
}
