/*
 * Checks when the default desktop columns are seeded: at application start, depending on settings,
 * and per tenant through initTemplate and initDesktopColumn. startAndCount boots a second Spring
 * context from AppConfig on its own in-memory H2 database in MySQL mode and counts DESKTOP_COLUMN
 * rows there. It then restores the changed system properties and points AppUtil back at the shared
 * test context.
 */
package com.lc.ibps.common.desktop;

import static org.junit.Assert.assertEquals;

import com.lc.ibps.TestBase;
import com.lc.ibps.api.common.desktop.service.IDesktopColumnService;
import com.lc.ibps.base.core.bootstrap.AppConfig;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class DesktopTest extends TestBase {

	/** Starts a context of its own on in-memory database db (with setting key=value) and counts its desktop columns. */
	static int startAndCount(String db, String key, String value) {
		String url = System.getProperty("db.url"), old = System.getProperty(key);
		// DB_CLOSE_DELAY=-1 keeps a named in-memory database alive after its context closes, so a
		// second start with the same name sees the rows of the first start.
		System.setProperty("db.url", "jdbc:h2:mem:" + db + ";MODE=MySQL;DB_CLOSE_DELAY=-1");
		System.setProperty(key, value);
		try (AnnotationConfigApplicationContext own = new AnnotationConfigApplicationContext(AppConfig.class)) {
			return own.getBean(JdbcTemplate.class).queryForObject("SELECT COUNT(*) FROM DESKTOP_COLUMN", Integer.class);
		} finally {
			System.setProperty("db.url", url);
			// A property that had no value before is cleared, not set, so later contexts see it as
			// absent again.
			if (old == null) {
				System.clearProperty(key);
			} else {
				System.setProperty(key, old);
			}
			// This points AppUtil at the shared test context again, so that later lookups through
			// AppUtil do not reach the context closed above.
			new AppUtil().setApplicationContext(context);
		}
	}

	@Test
	public void startSeedsDefaultColumnsOnceUnlessSwitchedOff() {
		String db = "desktop" + UniqueIdUtil.getId();
		assertEquals(4, startAndCount(db, "initialzation.desktop", "true"));
		// A second start on the same database still finds 4 rows, so start-up seeds only when the
		// columns are missing.
		assertEquals(4, startAndCount(db, "initialzation.desktop", "true"));
		// A fresh database is used here, so the 0 comes from the switch and not from rows left by
		// the starts above.
		assertEquals(0, startAndCount(db + "off", "initialzation.desktop", "false"));
	}

	@Test
	public void startSeedsNothingWithTenancyOn() {
		assertEquals(0, startAndCount("desktop" + UniqueIdUtil.getId(), "tenant.enabled", "true"));
	}

	static String name(String tenant, String alias) {
		return jdbc().queryForObject("SELECT NAME_ FROM DESKTOP_COLUMN WHERE TENANT_ID_ = ? AND ALIAS_ = ?", String.class, tenant, alias);
	}

	@Test
	public void templateSeedsTenantAndOnlyCoverRewritesExisting() throws Exception {
		String tenant = UniqueIdUtil.getId();
		bean(IDesktopColumnService.class).initTemplate(tenant);
		// Calling initTemplate twice still leaves 4 rows for the tenant.
		bean(IDesktopColumnService.class).initTemplate(tenant);
		assertEquals(4, jdbc().queryForObject("SELECT COUNT(*) FROM DESKTOP_COLUMN WHERE TENANT_ID_ = ?", Integer.class, tenant).intValue());

		jdbc().update("UPDATE DESKTOP_COLUMN SET NAME_ = 'x' WHERE TENANT_ID_ = ? AND ALIAS_ = 'todo'", tenant);
		bean(DesktopColumnRepository.class).newInstance().initDesktopColumn(tenant, false);
		assertEquals("x", name(tenant, "todo"));
		bean(DesktopColumnRepository.class).newInstance().initDesktopColumn(tenant, true);
		assertEquals("待办事项", name(tenant, "todo"));
		assertEquals(4, jdbc().queryForObject("SELECT COUNT(*) FROM DESKTOP_COLUMN WHERE TENANT_ID_ = ?", Integer.class, tenant).intValue());
	}
}
