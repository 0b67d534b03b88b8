/*
 * Binds the MyBatisDaoImpl base to PartyUserRolePo with String keys; its only own logic is the
 * namespace below.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRoleDaoImpl extends MyBatisDaoImpl<String, PartyUserRolePo> implements PartyUserRoleDao {

	@Override
	public String getNamespace() {
		// Yields the entity's fully qualified class name, so moving or renaming PartyUserRolePo
		// changes it.
		return PartyUserRolePo.class.getName();
	}
}
