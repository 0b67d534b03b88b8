/*
 * Keeps the Spring application context in a static field so static code can look up beans and
 * configuration properties. Lookups work only after Spring has created this component and handed
 * the context over.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 应用上下文：取 Bean 和配置
 */
@Component
public class AppUtil implements ApplicationContextAware {
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> cls) {
		return context.getBean(cls);
	}

	public static Object getBean(String name) {
		return context.getBean(name);
	}

	/**
	 * Falls back to defaultValue when the key is not defined, e.g. getProperty("tenant.enabled",
	 * "false") gives "false" without that setting.
	 */
	public static String getProperty(String key, String defaultValue) {
		return context.getEnvironment().getProperty(key, defaultValue);
	}
}
