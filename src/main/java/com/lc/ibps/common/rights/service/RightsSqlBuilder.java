/*
 * Builds SQL text for row-level data rights. select writes one SELECT over RIGHTS_DEF filtered by
 * the context key and an OR of grant tests, grantee supplies the per-type user test, and quote
 * escapes values. buildSqls wraps that SELECT as an IN filter, and buildCrossSqls returns it as a
 * standalone query.
 */
package com.lc.ibps.common.rights.service;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.common.rights.entity.RightsContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据权限 SQL：权限定义中实体类型为配置 key、权限类型为配置所有，且授予所有人或该用户（本人、其角色、组织、岗位）的实体主键。
 * 用户的角色取自 PARTY_USER_ROLE，组织为 PARTY_EMPLOYEE.GROUP_ID_，岗位为 PARTY_EMPLOYEE.POSITIONS_（逗号分隔）；
 * SQL 整体执行，值加单引号、内含单引号加倍。
 */
public class RightsSqlBuilder {

	/** 调用方查询中的条件：实体主键列 IN (...)；没有用户时只计授予所有人的定义 */
	public static String buildSqls(List<RightsType> rightsTypes, RightsContext context) {
		return context.getEntityIdKey() + " IN (" + select("d.ENTITY_ID_", rightsTypes, context) + ")";
	}

	/** 可直接执行的查询，唯一一列为不重复的实体主键，列名为配置的实体主键列 */
	public static String buildCrossSqls(List<RightsType> rightsTypes, RightsContext context) {
		return select("DISTINCT d.ENTITY_ID_ AS " + context.getEntityIdKey(), rightsTypes, context);
	}

	private static String select(String column, List<RightsType> rightsTypes, RightsContext context) {
		// EVERYONE needs no user; every other type is skipped when userId is null.
		List<String> grants = new ArrayList<String>();
		for (RightsType type : rightsTypes) {
			if (type == RightsType.EVERYONE) {
				grants.add("d.TYPE_ = " + quote(type.key()));
			} else if (context.getUserId() != null) {
				grants.add("(d.TYPE_ = " + quote(type.key()) + " AND " + grantee(type, quote(context.getUserId())) + ")");
			}
		}
		// With no user and types [USER, ROLE], grants stays empty and the clause becomes 1 = 0.
		// The query then returns no rows, so an IN filter excludes everything.
		return "SELECT " + column + " FROM RIGHTS_DEF d WHERE d.ENTITY_TYPE_ = " + quote(context.getKey()) + " AND ("
				+ (grants.isEmpty() ? "1 = 0" : String.join(" OR ", grants)) + ")";
	}

	private static String grantee(RightsType type, String user) {
		switch (type) {
		case USER:
			return "d.RIGHTS_ID_ = " + user;
		case ROLE:
			return "d.RIGHTS_ID_ IN (SELECT ur.ROLE_ID_ FROM PARTY_USER_ROLE ur WHERE ur.USER_ID_ = " + user + ")";
		case ORG:
			return "d.RIGHTS_ID_ IN (SELECT e.GROUP_ID_ FROM PARTY_EMPLOYEE e WHERE e.ID_ = " + user + ")";
		default:
			// Every type other than USER, ROLE or ORG lands here. Positions "p1,p2" become
			// ",p1,p2,", which matches "%,p2,%" but not a partial id such as "p".
			return "EXISTS (SELECT 1 FROM PARTY_EMPLOYEE e WHERE e.ID_ = " + user
					+ " AND CONCAT(',', e.POSITIONS_, ',') LIKE CONCAT('%,', d.RIGHTS_ID_, ',%'))";
		}
	}

	private static String quote(String value) {
		// O'Neil becomes 'O''Neil'. A null value throws NullPointerException.
		return "'" + value.replace("'", "''") + "'";
	}
}
