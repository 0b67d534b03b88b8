/*
 * Keeps per-thread tenant state in ThreadLocals: the caller's tenant, a forced tenant that takes
 * precedence, an admin flag, a flag that suspends tenant filtering, a tenant-relation flag and a
 * stop-propagation flag. Values persist on a thread until they are cleared or overwritten, so code
 * running on pooled threads sees whatever was left there.
 */
package com.lc.ibps.base.saas.context;

/**
 * 当前线程的租户状态：调用方的租户、强制租户（优先）、忽略租户过滤、租户关系与停止传播标记
 */
public class TenantContext {
	private static final ThreadLocal<String> TENANT_ID = new ThreadLocal<String>();
	private static final ThreadLocal<String> FORCE_TENANT_ID = new ThreadLocal<String>();
	private static final ThreadLocal<Boolean> TENANT_ADMIN = new ThreadLocal<Boolean>();
	private static final ThreadLocal<Boolean> IGNORE = new ThreadLocal<Boolean>();
	private static final ThreadLocal<Boolean> TENANT_RELATION = new ThreadLocal<Boolean>();
	private static final ThreadLocal<Boolean> STOP_PROPAGATION = new ThreadLocal<Boolean>();

	/** 生效的租户：强制租户，否则调用方的租户 */
	public static String getCurrentTenantId() {
		// For example, tenant "a" with forced "b" gives "b"; after clearForceTenant it gives "a"
		// again.
		String forced = FORCE_TENANT_ID.get();
		return forced != null ? forced : TENANT_ID.get();
	}

	public static String getTenantId() { return TENANT_ID.get(); }
	public static void setTenantId(String tenantId) { TENANT_ID.set(tenantId); }
	/**
	 * Flags read as false when never set, because Boolean.TRUE.equals(null) is false.
	 */
	public static boolean isTenantAdmin() { return Boolean.TRUE.equals(TENANT_ADMIN.get()); }
	public static void setTenantAdmin(boolean admin) { TENANT_ADMIN.set(admin); }

	public static void forceTenant(String tenantId) { FORCE_TENANT_ID.set(tenantId); }
	public static void clearForceTenant() { FORCE_TENANT_ID.remove(); }

	/** 之后的语句不按租户过滤，直到 clearIgnore */
	public static void ignore() { IGNORE.set(true); }
	public static void clearIgnore() { IGNORE.remove(); }
	public static boolean isIgnore() { return Boolean.TRUE.equals(IGNORE.get()); }

	public static boolean isTenantRelation() { return Boolean.TRUE.equals(TENANT_RELATION.get()); }
	public static void setTenantRelation(boolean relation) { TENANT_RELATION.set(relation); }
	public static void clearTenantRelation() { TENANT_RELATION.remove(); }

	/** 为真时变更不再推送给租户平台 */
	public static boolean isStopPropagation() { return Boolean.TRUE.equals(STOP_PROPAGATION.get()); }
	public static void setStopPropagation(boolean stop) { STOP_PROPAGATION.set(stop); }
}
