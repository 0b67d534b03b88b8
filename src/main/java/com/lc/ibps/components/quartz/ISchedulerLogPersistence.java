/*
 * getSchedulerLog supplies an empty log; the caller fills it, then passes it to addLog.
 */
package com.lc.ibps.components.quartz;

import com.lc.ibps.components.quartz.model.SchedulerLog;

/**
 * 定时任务执行日志的持久化
 */
public interface ISchedulerLogPersistence {

	/** 取一个待填写的日志对象 */
	SchedulerLog getSchedulerLog() throws Exception;

	void addLog(SchedulerLog schedulerLog);
}
