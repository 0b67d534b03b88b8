/*
 * Persistence object for one run of a scheduled job, also handed to the scheduler component as a
 * SchedulerLog: which job and group ran, what fired it, when it started and ended, and its result
 * and message.
 */
package com.lc.ibps.common.quartz.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.components.quartz.model.SchedulerLog;

import java.util.Date;

/**
 * 定时任务执行日志 持久化对象
 */
public class JobLogPo extends AbstractPo<String> implements SchedulerLog {
	private static final long serialVersionUID = 1L;

	private String jobName;
	private String jobGroup;
	/**
	 * Holds text, not a scheduler trigger object.
	 */
	private String trigger;
	/**
	 * Both times are java.util.Date, so the run length is endTime.getTime() minus
	 * startTime.getTime() in milliseconds, e.g. 1500 for a run lasting 1.5 seconds.
	 */
	private Date startTime;
	private Date endTime;
	private String result;
	private String message;

	public String getJobName() { return jobName; }
	public void setJobName(String jobName) { this.jobName = jobName; }
	public String getJobGroup() { return jobGroup; }
	public void setJobGroup(String jobGroup) { this.jobGroup = jobGroup; }
	public String getTrigger() { return trigger; }
	public void setTrigger(String trigger) { this.trigger = trigger; }
	public Date getStartTime() { return startTime; }
	public void setStartTime(Date startTime) { this.startTime = startTime; }
	public Date getEndTime() { return endTime; }
	public void setEndTime(Date endTime) { this.endTime = endTime; }
	public String getResult() { return result; }
	public void setResult(String result) { this.result = result; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
