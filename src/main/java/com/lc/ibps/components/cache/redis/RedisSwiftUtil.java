/*
 * Wraps one pooled Jedis connection created at first use of Singleton and applies counter changes
 * described by SwiftConfig.
 */
package com.lc.ibps.components.cache.redis;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.cache.redis.constants.ChangeType;
import com.lc.ibps.components.cache.redis.entity.SwiftConfig;

import redis.clients.jedis.JedisPooled;

/**
 * Redis 中的流水号计数器，地址取自配置 redis.host、redis.port
 */
public class RedisSwiftUtil {
	private final JedisPooled jedis;

	private RedisSwiftUtil() {
		jedis = new JedisPooled(AppUtil.getProperty("redis.host", "127.0.0.1"), Integer.parseInt(AppUtil.getProperty("redis.port", "6379")));
	}

	/**
	 * 按配置的步长增减配置所指的计数器，返回新值
	 */
	public long make(SwiftConfig config) {
		// Only DECR counts down; INCR and a null change type both increment.
		if (config.getChangeType() == ChangeType.DECR) {
			return jedis.decrBy(config.getKey(), config.getStep());
		}
		return jedis.incrBy(config.getKey(), config.getStep());
	}

	public static class Singleton {
		/**
		 * Holder class: INSTANCE, and with it the Redis connection, is built when getInstance is
		 * first called.
		 */
		private static final RedisSwiftUtil INSTANCE = new RedisSwiftUtil();

		public static RedisSwiftUtil getInstance() {
			return INSTANCE;
		}
	}
}
