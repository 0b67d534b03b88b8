/*
 * Read-side job log DAO bean on the MyBatis query base, using the same JobLogPo class-name
 * namespace as the write DAO.
 */
package com.lc.ibps.common.quartz.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.quartz.persistence.dao.JobLogQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import org.springframework.stereotype.Repository;

/**
 * 定时任务执行日志 查询DAO接口实现
 */
@Repository
public class JobLogQueryDaoImpl extends MyBatisQueryDaoImpl<String, JobLogPo> implements JobLogQueryDao {

	@Override
	public String getNamespace() {
		return JobLogPo.class.getName();
	}
}
