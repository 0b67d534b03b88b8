/*
 * Read-side MyBatis DAO for rights definition rows. Its only member returns RightsDefPo's fully
 * qualified class name, so it matches the namespace of the write-side DAO.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import org.springframework.stereotype.Repository;

/**
 * 权限定义 查询DAO接口实现
 */
@Repository
public class RightsDefQueryDaoImpl extends MyBatisQueryDaoImpl<String, RightsDefPo> implements RightsDefQueryDao {

	@Override
	public String getNamespace() {
		return RightsDefPo.class.getName();
	}
}
