/*
 * Domain object for scheduled job run logs; it only wires the write DAO, the query DAO and the
 * ibps.sys cache name into the shared domain base, which supplies all persistence behaviour.
 */
package com.lc.ibps.common.quartz.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.quartz.persistence.dao.JobLogDao;
import com.lc.ibps.common.quartz.persistence.dao.JobLogQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 定时任务执行日志 领域对象
 */
@Transactional
@Scope("prototype")
public class JobLog extends AbstractDomain<String, JobLogPo> {
	@Resource
	private JobLogDao jobLogDao;
	@Resource
	private JobLogQueryDao jobLogQueryDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, JobLogPo> getInternalDao() {
		return jobLogDao;
	}

	@Override
	protected IQueryDao<String, JobLogPo> getInternalQueryDao() {
		return jobLogQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
}
