package com.lc.ibps.common.quartz.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

/**
 * 定时任务执行日志 查询DAO接口
 */
public interface JobLogQueryDao extends IQueryDao<String, JobLogPo> {
}
