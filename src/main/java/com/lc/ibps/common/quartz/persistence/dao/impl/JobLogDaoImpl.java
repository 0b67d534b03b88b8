/*
 * Spring repository bean for writing job run logs through the shared MyBatis base DAO, namespaced
 * by the JobLogPo class name.
 */
package com.lc.ibps.common.quartz.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.quartz.persistence.dao.JobLogDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import org.springframework.stereotype.Repository;

/**
 * 定时任务执行日志 DAO接口实现
 */
@Repository
public class JobLogDaoImpl extends MyBatisDaoImpl<String, JobLogPo> implements JobLogDao {

	@Override
	public String getNamespace() {
		return JobLogPo.class.getName();
	}
}
