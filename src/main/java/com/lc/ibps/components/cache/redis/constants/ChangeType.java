/*
 * Direction for RedisSwiftUtil.make: DECR calls decrBy, and any other value calls incrBy.
 */
package com.lc.ibps.components.cache.redis.constants;

/**
 * 计数器的变更方式：增加或减少
 */
public enum ChangeType {
	INCR, DECR
}
