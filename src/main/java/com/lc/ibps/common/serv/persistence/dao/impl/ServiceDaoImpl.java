/*
 * Write-side MyBatis DAO for service definitions. Its one member returns ServicePo's fully
 * qualified class name as the namespace.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.ServiceDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import org.springframework.stereotype.Repository;

/**
 * 服务定义 DAO接口实现
 */
@Repository
public class ServiceDaoImpl extends MyBatisDaoImpl<String, ServicePo> implements ServiceDao {

	@Override
	public String getNamespace() {
		return ServicePo.class.getName();
	}
}
