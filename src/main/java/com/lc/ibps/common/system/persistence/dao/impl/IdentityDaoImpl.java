/*
 * Write-side MyBatis DAO for serial-number rules. It only supplies IdentityPo's fully qualified
 * class name as its namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.IdentityDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

import org.springframework.stereotype.Repository;

/**
 * 流水号规则 Dao实现类
 */
@Repository
public class IdentityDaoImpl extends MyBatisDaoImpl<String, IdentityPo> implements IdentityDao {

	@Override
	public String getNamespace() {
		return IdentityPo.class.getName();
	}
}
