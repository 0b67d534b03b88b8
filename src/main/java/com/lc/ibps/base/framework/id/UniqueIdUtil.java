/*
 * Returns a snowflake id as a decimal string, using worker id 1 and datacenter id 1.
 */
package com.lc.ibps.base.framework.id;

import cn.hutool.core.util.IdUtil;

/**
 * 主键生成：雪花算法，跨线程唯一
 */
public class UniqueIdUtil {

	public static String getId() {
		return IdUtil.getSnowflake(1, 1).nextIdStr();
	}
}
