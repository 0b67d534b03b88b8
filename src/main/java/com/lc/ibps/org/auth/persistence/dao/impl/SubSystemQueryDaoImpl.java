/*
 * MyBatis read DAO for subsystems; all queries are inherited from MyBatisQueryDaoImpl.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import org.springframework.stereotype.Repository;

/**
 * 子系统 查询DAO接口实现
 */
@Repository
public class SubSystemQueryDaoImpl extends MyBatisQueryDaoImpl<String, SubSystemPo> implements SubSystemQueryDao {

	@Override
	public String getNamespace() {
		// Same namespace as SubSystemDaoImpl, so both resolve statements in one mapper.
		return SubSystemPo.class.getName();
	}
}
