/*
 * Write-side MyBatis DAO for rights configuration rows. All behaviour is inherited from
 * MyBatisDaoImpl; it only supplies RightsConfigPo's fully qualified class name as its namespace.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import org.springframework.stereotype.Repository;

/**
 * 权限配置 DAO接口实现
 */
@Repository
public class RightsConfigDaoImpl extends MyBatisDaoImpl<String, RightsConfigPo> implements RightsConfigDao {

	@Override
	public String getNamespace() {
		return RightsConfigPo.class.getName();
	}
}
