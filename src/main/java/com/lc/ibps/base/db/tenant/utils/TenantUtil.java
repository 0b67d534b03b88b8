/*
 * Reads tenant.enabled on each call; only the text "true", in any letter case, turns tenant
 * handling on.
 */
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * 多租户开关：配置 tenant.enabled，默认关闭
 */
public class TenantUtil {

	public static boolean isTenantEnabled() {
		return Boolean.parseBoolean(AppUtil.getProperty("tenant.enabled", "false"));
	}
}
