/*
 * Accessor-only contract for one job run; implementations choose storage. result and message are
 * free strings with no values fixed here.
 */
package com.lc.ibps.components.quartz.model;

import java.util.Date;

/**
 * 定时任务一次执行的日志：任务名与分组、触发器、起止时间、结果与信息
 */
public interface SchedulerLog {

	String getJobName();
	void setJobName(String jobName);
	String getJobGroup();
	void setJobGroup(String jobGroup);
	String getTrigger();
	void setTrigger(String trigger);
	Date getStartTime();
	void setStartTime(Date startTime);
	Date getEndTime();
	void setEndTime(Date endTime);
	String getResult();
	void setResult(String result);
	String getMessage();
	void setMessage(String message);
}
