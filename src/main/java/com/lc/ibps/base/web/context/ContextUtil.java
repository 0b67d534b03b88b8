/*
 * Keeps the logged-in user id per thread. Reads return "" instead of null, and setting null
 * removes the entry rather than storing it.
 */
package com.lc.ibps.base.web.context;

/**
 * 当前线程的登录用户，由调用方设置；无人登录时为空串
 */
public class ContextUtil {
	private static final ThreadLocal<String> CURRENT_USER_ID = new ThreadLocal<String>();

	public static String getCurrentUserId() {
		String userId = CURRENT_USER_ID.get();
		return userId == null ? "" : userId;
	}

	/** null 表示退出登录 */
	public static void setCurrentUserId(String userId) {
		if (userId == null) {
			CURRENT_USER_ID.remove();
		} else {
			CURRENT_USER_ID.set(userId);
		}
	}
}
