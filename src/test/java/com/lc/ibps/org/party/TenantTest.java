/*
 * Tests that the party (org, user, role) repositories and services handle tenants correctly,
 * against a database reached through TestBase helpers such as bean, jdbc, count and failure, plus
 * fixtures imported from PartyTest and PartyPeopleTest. Each test turns tenant mode on through
 * system properties via set and through TenantContext, and restore undoes both after every test so
 * no tenant state leaks into the next one. Assertions read tables directly with col and count, and
 * inspect TemplateMgrServiceStub and TenantUserServiceStub to see what the code passed on to other
 * services.
 */
package com.lc.ibps.org.party;

import static com.lc.ibps.org.party.PartyPeopleTest.*;
import static com.lc.ibps.org.party.PartyTest.*;
import static org.junit.Assert.assertEquals;

import com.lc.ibps.TestBase;
import com.lc.ibps.api.common.desktop.service.IDesktopColumnService;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.service.impl.SubSysQueryServiceImpl;
import com.lc.ibps.org.party.persistence.entity.*;
import com.lc.ibps.org.party.persistence.vo.*;
import com.lc.ibps.org.party.repository.*;
import com.lc.ibps.stubs.TemplateMgrServiceStub;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

import stubs.TenantUserServiceStub;

public class TenantTest extends TestBase {
	static final List<String> KEYS = List.of("tenant.enabled", "authorization.tenant.role.alias");
	/**
	 * Holds each key's value from before this test's first set, null when the property was unset.
	 */
	final Map<String, String> saved = new HashMap<>();

	/**
	 * putIfAbsent keeps the first saved value, so setting a key twice still restores the value
	 * from before the test, not the one in between.
	 */
	void set(String key, String value) {
		saved.putIfAbsent(key, System.getProperty(key));
		System.setProperty(key, value);
	}

	@After
	public void restore() {
		// A null saved value means the property was unset, so it is cleared; System.setProperty
		// would throw on a null value.
		saved.forEach((k, v) -> { if (v == null) System.clearProperty(k); else System.setProperty(k, v); });
		// Resets the thread's tenant context: no tenant, admin and stop-propagation off, tenant
		// relation cleared.
		TenantContext.setTenantId(null);
		TenantContext.setTenantAdmin(false);
		TenantContext.setStopPropagation(false);
		TenantContext.clearTenantRelation();
	}

	static PartyTenantRepository tenants() { return bean(PartyTenantRepository.class); }

	/**
	 * Returns the generated id of a tenant bound to orgId; the "name-" + orgId name is matched in
	 * the duplicate-relation message below.
	 */
	static String tenant(String orgId) {
		PartyTenantPo po = new PartyTenantPo();
		po.setName("name-" + orgId);
		po.setOrgId(orgId);
		tenants().newInstance(po).create();
		return po.getId();
	}

	/**
	 * Gathers a one-column string result as a set, so row order and duplicates don't affect the
	 * comparison.
	 */
	static Set<String> col(String sql, Object... args) { return Set.copyOf(jdbc().queryForList(sql, String.class, args)); }

	@Test
	public void tenantStampsItsOrgTreeKeepsExpiryAndInitializes() {
		// The tenant is created on the root of a three-level org chain, and the next two checks
		// show that creating it stamps every descendant org and entity with its id.
		String root = org("0").getId(), child = org(root).getId(), grand = org(child).getId(), t = tenant(root);
		assertEquals(Set.of(root, child, grand), col("SELECT ID_ FROM PARTY_ORG WHERE TENANT_ID_ = ?", t));
		assertEquals(Set.of(root, child, grand), col("SELECT ID_ FROM PARTY_ENTITY WHERE TENANT_ID_ = ?", t));

		// 86400000 ms is one day, so this is 20000 days after the epoch (1,728,000,000,000 ms);
		// the L suffix keeps the product from overflowing int.
		Date when = new Date(86400000L * 20000);
		tenants().newInstance().updateExpiredTime(t, when);
		assertEquals(when, tenants().get(t).getExpiredTime());
		// An unknown tenant id fails with the repository's not-found message instead of updating
		// nothing.
		assertEquals("租户数据不存在", failure(() -> tenants().newInstance().updateExpiredTime("none", when)));

		// Seeds a template under tenant "-1"; initialized must copy it to the new tenant, as
		// checked two lines down.
		bean(TemplateMgrServiceStub.class).templates("-1").put("form", "x");
		tenants().newInstance().initialized(t);
		// Exactly one role must exist in the tenant: alias "admin", whose entity row has type
		// "role".
		assertEquals(Set.of("admin role"), col("SELECT r.ROLE_ALIAS_ || ' ' || e.PARTY_TYPE_ FROM PARTY_ROLE r JOIN PARTY_ENTITY e ON e.ID_ = r.ID_ WHERE r.TENANT_ID_ = ?", t));
		assertEquals("x", bean(TemplateMgrServiceStub.class).templates(t).get("form"));
		assertEquals(4, count("SELECT COUNT(*) FROM DESKTOP_COLUMN WHERE TENANT_ID_ = ?", t));
		assertEquals(1, count("SELECT INITIALIZED_ FROM PARTY_TENANT WHERE ID_ = ?", t));
	}

	/**
	 * With no targets, the target list is empty, which the last check of the relation test uses.
	 */
	static TenantUserRelationVo rel(String source, List<String> accounts, String... targets) {
		TenantUserRelationVo vo = new TenantUserRelationVo();
		vo.setSourceTenantId(source);
		vo.setAccounts(accounts);
		vo.setTargetTenantIds(List.of(targets));
		return vo;
	}

	/** Employee, user and entity rows (first) and role, group, relation and attribute rows the user holds in the tenant. */
	static String rows(String id, String tenant) {
		// Yields two counts joined by a space, e.g. "3 0" means one employee, user and entity row
		// each and no role, group, relation or attribute rows; ?1 and ?2 reuse the same two
		// arguments.
		return count("SELECT (SELECT COUNT(*) FROM PARTY_EMPLOYEE WHERE ID_ = ?1 AND TENANT_ID_ = ?2) + (SELECT COUNT(*) FROM PARTY_USER WHERE ID_ = ?1 AND TENANT_ID_ = ?2)"
				+ " + (SELECT COUNT(*) FROM PARTY_ENTITY WHERE ID_ = ?1 AND TENANT_ID_ = ?2)", id, tenant) + " " + count("SELECT (SELECT COUNT(*) FROM PARTY_USER_ROLE WHERE USER_ID_ = ?1 AND TENANT_ID_ = ?2)"
				+ " + (SELECT COUNT(*) FROM PARTY_USER_GROUP WHERE USER_ID_ = ?1 AND TENANT_ID_ = ?2) + (SELECT COUNT(*) FROM PARTY_REL WHERE SUB_PID_ = ?1 AND TENANT_ID_ = ?2)"
				+ " + (SELECT COUNT(*) FROM PARTY_ATTR_VALUE WHERE PARTY_ID_ = ?1 AND TENANT_ID_ = ?2)", id, tenant);
	}

	@Test
	public void saveUserRelationCopiesUsersIntoTargetsOnly() {
		// Source and target tenants sit on separate root orgs; acc is a fresh account.
		String src = tenant(org("0").getId()), dstOrg = org("0").getId(), dst = tenant(dstOrg), acc = id();
		set("tenant.enabled", "true");
		TenantContext.setTenantId(src);
		PartyEmployeeVo vo = new PartyEmployeeVo();
		// The role, attribute and group given here feed the second count, which must stay behind
		// in src.
		vo.setRoleVoList(roleVos(true, role("0").getId()));
		vo.setAttrValueVoList(List.of(attr("a", "v")));
		PartyUserGroupPo group = new PartyUserGroupPo();
		group.setGroupId(group());
		vo.setUserGroupPoList(List.of(group));
		String u = staff(acc, vo);

		// The unknown account "nobody" is skipped without failing, and only the user's three base
		// rows reach dst.
		domain().saveUserRelation(rel(src, List.of(acc, "nobody"), dst));
		assertEquals("3 4", rows(u, src));
		assertEquals("3 0", rows(u, dst));
		// The copied user row keeps the same password hash in both tenants.
		assertEquals(1, count("SELECT COUNT(DISTINCT PASSWORD_) FROM PARTY_USER WHERE ID_ = ?", u));
		// Relating the same account to the same target again fails, naming the target by its
		// tenant name.
		assertEquals("租户[name-" + dstOrg + "]下已关联[n]该用户;",
				failure(() -> domain().saveUserRelation(rel(src, List.of(acc), dst))));
		assertEquals("源租户用户无需再次关联到本身空间内", failure(() -> domain().saveUserRelation(rel(src, List.of(acc), dst, src))));
		assertEquals("Parameter 'sourceTenantId' must not blank", failure(() -> domain().saveUserRelation(rel(" ", List.of(acc), dst))));
		assertEquals("Parameter 'accounts' must not blank", failure(() -> domain().saveUserRelation(rel(src, List.of(), dst))));
		assertEquals("Parameter 'targetTenantIds' must not blank", failure(() -> domain().saveUserRelation(rel(src, List.of(acc)))));
	}

	@Test
	public void tenantPlatformHearsOfEmployeesAndPasswords() {
		String t = id(), acc = id(), mail = id(), mobile = id();
		set("tenant.enabled", "true");
		TenantContext.setTenantId(t);
		String u = staff(acc, new PartyEmployeeVo());
		// With tenant relation on, the new employee is registered as a guest, while the account
		// created earlier has empty relation parameters.
		TenantContext.setTenantRelation(true);
		PartyEmployeePo guest = emp(id(), mail);
		guest.setMobile(mobile);
		emps().newInstance(guest).create();
		Map<String, Map<String, Object>> relations = TenantUserServiceStub.RELATIONS.get(t);
		assertEquals(Map.of(), relations.get(acc));
		assertEquals(Map.of("relType", "guest"), relations.get(guest.getAccount()));

		// In another tenant, an existing account, email or mobile is rejected even though those
		// rows belong to t.
		TenantContext.setTenantId(id());
		assertEquals("账号【" + acc + "】已存在", failure(() -> emps().newInstance(emp(acc, null)).create()));
		assertEquals("邮箱【" + mail + "】已存在", failure(() -> emps().newInstance(emp(id(), mail)).create()));
		PartyEmployeePo sameMobile = emp(id(), null);
		sameMobile.setMobile(mobile);
		assertEquals("手机号码【" + mobile + "】已存在", failure(() -> emps().newInstance(sameMobile).create()));

		TenantContext.setTenantId(t);
		PartyEmployeePo po = emps().get(u);
		po.setName("n2");
		emps().newInstance(po).update();
		// With propagation stopped, the rename to n3 is not passed on, so the stub still holds n2.
		TenantContext.setStopPropagation(true);
		po.setName("n3");
		emps().newInstance(po).update();
		assertEquals("n2", TenantUserServiceStub.USERS.get(t).get(u).get("name"));
		TenantContext.setStopPropagation(false);

		// Password changes reach the platform keyed by account, not by user id.
		PartyUserPo user = bean(PartyUserRepository.class).get(u);
		user.setPassword("new");
		bean(PartyUserRepository.class).newInstance(user).updatePassword();
		assertEquals("new", TenantUserServiceStub.USERS.get(t).get(acc).get("password"));

		// Removing the employee drops only its own relation; the guest's stays.
		emps().newInstance().removeByIds(u);
		assertEquals(Set.of(guest.getAccount()), relations.keySet());
	}

	@Test
	public void desktopTemplateLooksUpTheTargetTenant() throws Exception {
		String c = id();
		set("tenant.enabled", "true");
		TenantContext.setTenantId(id());
		// Initializing the same tenant twice still leaves four columns, so the second call adds
		// none.
		bean(IDesktopColumnService.class).initTemplate(c);
		bean(IDesktopColumnService.class).initTemplate(c);
		assertEquals(4, count("SELECT COUNT(*) FROM DESKTOP_COLUMN WHERE TENANT_ID_ = ?", c));
	}

	@Test
	public void updatesOfACopiedUserStayInTheCurrentTenant() {
		// The user is created in a and copied to b and c before being edited from b.
		String a = tenant(org("0").getId()), b = tenant(org("0").getId()), c = tenant(org("0").getId()), acc = id();
		set("tenant.enabled", "true");
		TenantContext.setTenantId(a);
		String u = staff(acc, new PartyEmployeeVo());
		domain().saveUserRelation(rel(a, List.of(acc), b, c));

		TenantContext.setTenantId(b);
		PartyEmployeePo po = emp(acc, null);
		po.setId(u);
		po.setName("in b");
		emps().newInstance(po).update();
		PartyUserPo user = new PartyUserPo();
		user.setId(u);
		user.setAccount(acc);
		user.setPassword("new");
		bean(PartyUserRepository.class).newInstance(user).updatePassword();
		// The edits made in b change only b's copies; the password is stored as its SHA-256 hash.
		assertEquals(Set.of(b), col("SELECT TENANT_ID_ FROM PARTY_EMPLOYEE WHERE ID_ = ? AND NAME_ = 'in b'", u));
		assertEquals(Set.of(b), col("SELECT TENANT_ID_ FROM PARTY_USER WHERE ID_ = ? AND PASSWORD_ = ?", u, EncryptUtil.encryptSha256("new")));
	}

	@Test
	public void platformTenantAdminGetsTheTenantRoleSubsystem() {
		SubSystemPo s = sys("0");
		set("authorization.tenant.role.alias", role(s.getId()).getRoleAlias());
		TenantContext.setTenantId("-999");
		TenantContext.setTenantAdmin(true);
		assertEquals(List.of(s.getId()), ids(bean(SubSysQueryServiceImpl.class).getSubsystemListByUser(true, null)));
	}
}
