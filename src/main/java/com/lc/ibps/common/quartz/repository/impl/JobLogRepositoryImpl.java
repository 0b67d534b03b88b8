/*
 * Repository for job run logs: newInstance wraps a JobLogPo in a JobLog domain object taken from
 * the application context, and the inherited reads go through the job log query DAO under the
 * ibps.sys cache name.
 */
package com.lc.ibps.common.quartz.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.quartz.domain.JobLog;
import com.lc.ibps.common.quartz.persistence.dao.JobLogQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;
import com.lc.ibps.common.quartz.repository.JobLogRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 定时任务执行日志 REPOSITORY接口实现
 */
@Repository
public class JobLogRepositoryImpl extends AbstractRepository<String, JobLogPo, JobLog> implements JobLogRepository {
	@Resource
	private JobLogQueryDao jobLogQueryDao;

	@Override
	public JobLog newInstance() {
		return newInstance(new JobLogPo());
	}

	@Override
	public JobLog newInstance(JobLogPo po) {
		// From the context so the prototype-scoped JobLog gets its own instance with injected
		// DAOs.
		JobLog jobLog = AppUtil.getBean(JobLog.class);
		jobLog.setData(po);
		return jobLog;
	}

	@Override
	protected IQueryDao<String, JobLogPo> getQueryDao() {
		return jobLogQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
}
