/*
 * Maps an IdentityPo onto a caller-supplied SwiftConfig in place and returns that same object.
 */
package com.lc.ibps.common.system.helper;

import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.components.cache.redis.constants.ChangeType;
import com.lc.ibps.components.cache.redis.entity.SwiftConfig;

/**
 * 由流水号规则得出其 Redis 计数器的配置
 */
public class IdentityBuilder {
	private static final String KEY_PREFIX = "identity:";

	public static SwiftConfig builderSwiftConfig(IdentityPo identity, SwiftConfig config) {
		// Alias order becomes key identity:order, so rules with the same alias share one counter.
		config.setKey(KEY_PREFIX + identity.getAlias());
		config.setStep(identity.getStep());
		config.setChangeType(ChangeType.INCR);
		return config;
	}
}
