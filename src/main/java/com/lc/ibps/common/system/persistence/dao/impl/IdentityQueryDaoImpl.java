/*
 * Read-side MyBatis DAO for serial-number rules. Its namespace is IdentityPo's fully qualified
 * class name, the same as the write side.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

import org.springframework.stereotype.Repository;

/**
 * 流水号规则 查询Dao实现类
 */
@Repository
public class IdentityQueryDaoImpl extends MyBatisQueryDaoImpl<String, IdentityPo> implements IdentityQueryDao {

	@Override
	public String getNamespace() {
		return IdentityPo.class.getName();
	}
}
