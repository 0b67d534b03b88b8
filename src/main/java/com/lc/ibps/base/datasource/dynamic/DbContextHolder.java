/*
 * Takes the second colon-separated part of the db.url setting as the database type, so
 * "jdbc:h2:mem:test" gives "h2".
 */
package com.lc.ibps.base.datasource.dynamic;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * 数据库类型，取自配置 db.url（jdbc:h2:... 为 h2）
 */
public class DbContextHolder {

	public static String getDbType() {
		return AppUtil.getProperty("db.url", "").split(":")[1];
	}
}
