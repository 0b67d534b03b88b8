/*
 * Looks up a tenant row by id through the context's JdbcTemplate bean. It returns the first
 * matching row as a column-to-value map, or null when no row matches.
 */
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 租户查询（租户表 PARTY_TENANT）
 */
public class TenantQueryUtil {

	/** 租户的 name；租户不存在时为 null */
	public static Map<String, Object> get(String tenantId) {
		List<Map<String, Object>> rows = AppUtil.getBean(JdbcTemplate.class).queryForList("SELECT NAME_ AS name FROM PARTY_TENANT WHERE ID_ = ?", tenantId);
		return rows.isEmpty() ? null : rows.get(0);
	}
}
