/*
 * Query DAO for PartyLevelPo extending MyBatisQueryDaoImpl, registered as a Spring repository; its
 * namespace is the entity's fully qualified class name, matching the write DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyLevelQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyLevelPo> implements PartyLevelQueryDao {

	@Override
	public String getNamespace() {
		return PartyLevelPo.class.getName();
	}
}
