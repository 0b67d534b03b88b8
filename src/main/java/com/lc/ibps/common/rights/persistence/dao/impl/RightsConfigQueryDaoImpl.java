/*
 * Read-side MyBatis DAO for rights configuration rows. It adds only getNamespace, which returns
 * RightsConfigPo's fully qualified class name, the same namespace the write-side DAO uses.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import org.springframework.stereotype.Repository;

/**
 * 权限配置 查询DAO接口实现
 */
@Repository
public class RightsConfigQueryDaoImpl extends MyBatisQueryDaoImpl<String, RightsConfigPo> implements RightsConfigQueryDao {

	@Override
	public String getNamespace() {
		return RightsConfigPo.class.getName();
	}
}
