/*
 * Write DAO for PartyAttrValuePo extending MyBatisDaoImpl; its namespace is the entity's fully
 * qualified class name, the same string its query DAO returns.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrValueDaoImpl extends MyBatisDaoImpl<String, PartyAttrValuePo> implements PartyAttrValueDao {

	@Override
	public String getNamespace() {
		return PartyAttrValuePo.class.getName();
	}
}
