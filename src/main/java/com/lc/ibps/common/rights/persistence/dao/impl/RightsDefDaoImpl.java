/*
 * Write-side MyBatis DAO for rights definition rows. Everything comes from MyBatisDaoImpl except
 * the namespace, which is RightsDefPo's fully qualified class name.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import org.springframework.stereotype.Repository;

/**
 * 权限定义 DAO接口实现
 */
@Repository
public class RightsDefDaoImpl extends MyBatisDaoImpl<String, RightsDefPo> implements RightsDefDao {

	@Override
	public String getNamespace() {
		return RightsDefPo.class.getName();
	}
}
