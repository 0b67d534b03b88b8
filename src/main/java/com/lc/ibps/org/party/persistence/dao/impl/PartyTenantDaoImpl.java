/*
 * Write DAO for PartyTenantPo extending MyBatisDaoImpl; its namespace is the entity's fully
 * qualified class name, the same string its query DAO returns.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyTenantDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyTenantDaoImpl extends MyBatisDaoImpl<String, PartyTenantPo> implements PartyTenantDao {

	@Override
	public String getNamespace() {
		return PartyTenantPo.class.getName();
	}
}
