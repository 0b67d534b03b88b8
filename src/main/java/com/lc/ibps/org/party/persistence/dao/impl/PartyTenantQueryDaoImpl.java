/*
 * Query DAO for PartyTenantPo extending MyBatisQueryDaoImpl, registered as a Spring repository;
 * its namespace is the entity's fully qualified class name, matching the write DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyTenantQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyTenantQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyTenantPo> implements PartyTenantQueryDao {

	@Override
	public String getNamespace() {
		return PartyTenantPo.class.getName();
	}
}
