/*
 * Binds the MyBatisDaoImpl base to PartyUserGroupPo with String keys; its only own logic is the
 * namespace below.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserGroupDaoImpl extends MyBatisDaoImpl<String, PartyUserGroupPo> implements PartyUserGroupDao {

	@Override
	public String getNamespace() {
		// Yields the entity's fully qualified class name, so moving or renaming PartyUserGroupPo
		// changes it.
		return PartyUserGroupPo.class.getName();
	}
}
