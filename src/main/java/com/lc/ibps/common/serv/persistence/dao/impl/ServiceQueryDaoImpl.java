/*
 * Read-side MyBatis DAO for service definitions, sharing the namespace of ServicePo's fully
 * qualified class name with the write side.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import org.springframework.stereotype.Repository;

/**
 * 服务定义 查询DAO接口实现
 */
@Repository
public class ServiceQueryDaoImpl extends MyBatisQueryDaoImpl<String, ServicePo> implements ServiceQueryDao {

	@Override
	public String getNamespace() {
		return ServicePo.class.getName();
	}
}
