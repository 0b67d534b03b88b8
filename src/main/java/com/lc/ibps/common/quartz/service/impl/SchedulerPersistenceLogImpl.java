/*
 * Persists scheduler job logs. getSchedulerLog hands out an empty JobLogPo for the scheduler to
 * fill. addLog then stamps that log with a fresh id and creates it through a JobLog domain object
 * obtained from the repository. The cast in addLog requires the log to be a JobLogPo, which is
 * what getSchedulerLog returns.
 */
package com.lc.ibps.common.quartz.service.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.quartz.domain.JobLog;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;
import com.lc.ibps.common.quartz.repository.JobLogRepository;
import com.lc.ibps.components.quartz.ISchedulerLogPersistence;
import com.lc.ibps.components.quartz.model.SchedulerLog;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Transactional;

/**
 * 持久化日志实现类
 *
 */
@Transactional
public class SchedulerPersistenceLogImpl implements ISchedulerLogPersistence {
	@Resource 
	protected JobLogRepository jobLogRepository;	
	
	public SchedulerLog getSchedulerLog() throws Exception {
		SchedulerLog schedulerLog=new JobLogPo();		
		return schedulerLog;
	}
	
	@Override
	public void addLog(SchedulerLog schedulerLog) {
		// A null or empty log is dropped silently and nothing is written.
		if(BeanUtils.isEmpty(schedulerLog)) {
			return;
		}
		
		JobLogPo jobLog=(JobLogPo)schedulerLog;
		// The id is generated here, so any id the caller set on the log is overwritten.
		String id = UniqueIdUtil.getId();
		jobLog.setId(id);
		// A local domain object, so concurrent calls on this shared instance do not swap logs.
		JobLog jobLogDomain=jobLogRepository.newInstance(jobLog);
		jobLogDomain.create();
	}
	
}
