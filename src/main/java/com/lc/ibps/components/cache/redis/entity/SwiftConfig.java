/*
 * Mutable settings read by RedisSwiftUtil.make; IdentityBuilder fills all three. Because step is
 * boxed, a null step fails when make unboxes it.
 */
package com.lc.ibps.components.cache.redis.entity;

import com.lc.ibps.components.cache.redis.constants.ChangeType;

/**
 * 流水号计数器的变更配置：键、步长、变更方式
 */
public class SwiftConfig {
	private String key;
	private Integer step;
	private ChangeType changeType;

	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
	public Integer getStep() { return step; }
	public void setStep(Integer step) { this.step = step; }
	public ChangeType getChangeType() { return changeType; }
	public void setChangeType(ChangeType changeType) { this.changeType = changeType; }
}
