/*
 * Bean for a serial-number rule. IdentityBuilder turns alias into the Redis key identity:<alias>
 * and step into the increment. step is an Integer, so a null value fails when RedisSwiftUtil
 * unboxes it for incrBy.
 */
package com.lc.ibps.common.system.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 流水号规则 持久化对象
 */
public class IdentityPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String name;
	private String alias;
	private Integer step;
	private Date curData;
	private Date createTime;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public Integer getStep() { return step; }
	public void setStep(Integer step) { this.step = step; }
	public Date getCurData() { return curData; }
	public void setCurData(Date curData) { this.curData = curData; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
