package com.lc.ibps;

import com.lc.ibps.base.core.bootstrap.AppConfig;
import com.lc.ibps.base.core.util.AppUtil;

import org.junit.BeforeClass;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the context once, on an in-memory H2 database shared by all tests.
 */
public abstract class TestBase {
	protected static AnnotationConfigApplicationContext context;

	@BeforeClass
	public static void startContext() {
		// Static and shared by all subclasses, so the context starts once per JVM, not once per
		// test class.
		if (context == null) {
			// Set before the context starts; DB_CLOSE_DELAY=-1 keeps the in-memory data between
			// connections.
			System.setProperty("db.url", "jdbc:h2:mem:test;MODE=MySQL;DB_CLOSE_DELAY=-1");
			context = new AnnotationConfigApplicationContext(AppConfig.class);
		}
	}

	protected static <T> T bean(Class<T> cls) {
		return AppUtil.getBean(cls);
	}

	protected static JdbcTemplate jdbc() {
		return bean(JdbcTemplate.class);
	}

	/** Asserts that the call throws and returns the message. */
	protected static String failure(Runnable call) {
		try {
			call.run();
		} catch (RuntimeException e) {
			return e.getMessage();
		}
		// A call that returns normally fails the test.
		throw new AssertionError("expected an exception");
	}
}
