/*
 * Integration tests for the auth domain objects, run against the shared in-memory H2 context from
 * TestBase. API grants are made from JSON arrays, then audited, rejected, synced from resources to
 * roles, copied and deleted. Clients are audited, rejected, given a new secret and renewed, and a
 * stubbed API document is imported in append and cover modes. Each test keys its rows with fresh
 * ids from UniqueIdUtil, so rows left by other tests do not change its counts.
 */
package com.lc.ibps.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lc.ibps.TestBase;
import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.constants.ApiImportType;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import stubs.ApiDocumentServer;

public class AuthTest extends TestBase {
	/**
	 * The stored string values of the two grant types, which can be compared with getGrantType on
	 * rows.
	 */
	static final String RES = ApiGrantType.RES.getValue(), ROLE = ApiGrantType.ROLE.getValue();

	static AuthApiGrant grants() {
		return bean(AuthApiGrantRepository.class).newInstance();
	}

	static List<AuthApiGrantPo> rows(String type, String key) {
		return bean(AuthApiGrantRepository.class).findByGrantTypeGrantKey(type, key);
	}

	/**
	 * Sorted so the assertions can compare against a fixed list, whatever order the rows come back
	 * in.
	 */
	static List<String> apiKeys(String type, String key) {
		return rows(type, key).stream().map(AuthApiGrantPo::getApiKey).sorted().collect(Collectors.toList());
	}

	/**
	 * Inserts a pending client created by "creator", the name that client audit and reject report
	 * back.
	 */
	static AuthClientPo client(String clientId, Date expireTime) {
		AuthClientPo po = new AuthClientPo();
		po.setClientId(clientId);
		po.setStatus(ClientStatus.PEDDING.getValue());
		po.setExpireTime(expireTime);
		po.setCreateBy("creator");
		bean(AuthClientRepository.class).newInstance(po).create();
		return po;
	}

	@Test
	public void grantStoresPendingRowsAndRefusesEmptyKeyOrNonArray() {
		String key = UniqueIdUtil.getId();
		// before and after bracket the grant call, so a row sent without expireTime must get an
		// expiry one year past that window: granted at time t, it gets t plus one year. own is a
		// fixed timestamp that an explicit expireTime must keep exactly.
		Date before = DateUtil.addYears(new Date(), 1), own = new Date(1000000000000L);
		grants().grant(RES, key, "[{\"apiKey\":\"a1\"},{\"apiKey\":\"a2\",\"expireTime\":" + own.getTime() + "}]");
		Date after = DateUtil.addYears(new Date(), 1);
		List<AuthApiGrantPo> rows = rows(RES, key);
		assertEquals(2, rows.size());
		for (AuthApiGrantPo po : rows) {
			assertEquals(ClientStatus.PEDDING.getValue(), po.getStatus());
			assertEquals(RES, po.getGrantType());
			Date expire = po.getExpireTime();
			assertTrue(po.getApiKey().equals("a2") ? expire.equals(own) : !expire.before(before) && !expire.after(after));
		}
		// An empty grant key and a JSON object in place of an array are both refused; the second
		// message echoes the data it was given.
		assertEquals("授权标识为空", failure(() -> grants().grant(RES, "", "[]")));
		assertEquals("授权数据不是JsonArray，请检查数据！数据：{}", failure(() -> grants().grant(RES, key, "{}")));
	}

	@Test
	public void auditAndRejectGrantsReturnCreatorsAndRefuseNonPending() {
		String key = UniqueIdUtil.getId();
		// Each element's createBy becomes its row's creator, with u1 on two rows, and audit and
		// reject return the creators of the rows they touch.
		grants().grant(ROLE, key, "[{\"apiKey\":\"a\",\"createBy\":\"u1\"},{\"apiKey\":\"b\",\"createBy\":\"u2\"},{\"apiKey\":\"c\",\"createBy\":\"u1\"}]");
		Map<String, String> ids = rows(ROLE, key).stream().collect(Collectors.toMap(AuthApiGrantPo::getApiKey, AuthApiGrantPo::getId));
		AuthApiGrant grant = grants();
		assertEquals(List.of("u1", "u2"), grant.audit("auditor", new String[] { ids.get("a"), ids.get("b") }));
		assertEquals(List.of("u1"), grant.reject("auditor", new String[] { ids.get("c") }, "no"));
		AuthApiGrantPo a = bean(AuthApiGrantRepository.class).get(ids.get("a")), c = bean(AuthApiGrantRepository.class).get(ids.get("c"));
		// Approval stores status effect, the auditor and the fixed cause 审核通过！; rejection stores
		// nopass and the given reason.
		assertEquals("effect auditor 审核通过！", a.getStatus() + " " + a.getAuditBy() + " " + a.getCause());
		assertEquals("nopass auditor no", c.getStatus() + " " + c.getAuditBy() + " " + c.getCause());
		assertNotNull(a.getAuditTime());
		assertNotNull(c.getAuditTime());
		String refused = "API授权申请状态不是待审核，不能审核！";
		// Only pending rows can be audited or rejected: c, already rejected, cannot be audited,
		// and a, already approved, cannot be rejected.
		assertEquals(refused, failure(() -> grant.audit("auditor", new String[] { ids.get("c") })));
		assertEquals(refused, failure(() -> grant.reject("auditor", new String[] { ids.get("a") }, "no")));
	}

	@Test
	public void auditAndRejectClientsSetExpiryAndRefuseNonPending() {
		AuthClientRepository repository = bean(AuthClientRepository.class);
		AuthClientPo c1 = client(UniqueIdUtil.getId(), null), c2 = client(UniqueIdUtil.getId(), null);
		Date e1 = new Date(2000000000000L), e2 = new Date(2100000000000L);
		AuthClient client = repository.newInstance();
		// Both calls return the creator, and both store the expiry passed in: e1 on the approved
		// client and e2 on the rejected one.
		assertEquals(List.of("creator"), client.audit("auditor", new String[] { c1.getId() }, e1));
		assertEquals(List.of("creator"), client.reject("auditor", new String[] { c2.getId() }, "no", e2));
		AuthClientPo s1 = repository.get(c1.getId()), s2 = repository.get(c2.getId());
		assertEquals("effect auditor 审核通过！" + e1, s1.getStatus() + " " + s1.getAuditBy() + " " + s1.getCause() + s1.getExpireTime());
		assertEquals("nopass auditor no" + e2, s2.getStatus() + " " + s2.getAuditBy() + " " + s2.getCause() + s2.getExpireTime());
		assertNotNull(s1.getAuditTime());
		// c1 is already approved, so a second audit is refused even with a null expiry.
		assertEquals("第三方接入申请状态不是待审核，不能审核！", failure(() -> client.audit("auditor", new String[] { c1.getId() }, null)));
	}

	@Test
	public void resetSecretAndRenewSystemClientOnlyWhenExpired() {
		AuthClientRepository repository = bean(AuthClientRepository.class);
		String clientId = UniqueIdUtil.getId();
		Date expired = DateUtil.addYears(new Date(), -1);
		// One year ago plus one day: renewing by a year lands a day ahead of now, so the second
		// renewal finds the client unexpired and must leave the date as it is.
		expired.setTime(expired.getTime() + 86400000L);
		AuthClientPo po = client(clientId, expired);
		repository.newInstance().reset(po.getId(), "new secret");
		assertEquals("new secret", repository.get(po.getId()).getClientSecret());

		// renewalSystemExpriedTime finds its client through this system property, so the test sets
		// it to its own client and clears it in finally so later tests do not see it.
		System.setProperty("auth.client.system.identify", clientId);
		try {
			repository.newInstance().renewalSystemExpriedTime();
			// Renewal adds a year to the stored expiry, not to the current time.
			Date renewed = DateUtil.addYears(expired, 1);
			assertEquals(renewed, repository.get(po.getId()).getExpireTime());
			repository.newInstance().renewalSystemExpriedTime();
			assertEquals(renewed, repository.get(po.getId()).getExpireTime());
		} finally {
			System.clearProperty("auth.client.system.identify");
		}
	}

	@Test
	public void resSynToRoleCopyAndDeleteKeepRoleGrantsInStep() {
		String r1 = UniqueIdUtil.getId(), r2 = UniqueIdUtil.getId(), role = UniqueIdUtil.getId(), copy = UniqueIdUtil.getId();
		String k1 = "k1" + r1, k2 = "k2" + r2, own = "own" + role;
		grants().grant(RES, r1, "[{\"apiKey\":\"" + k1 + "\"}]");
		grants().grant(RES, r2, "[{\"apiKey\":\"" + k2 + "\"}]");
		grants().grant(ROLE, role, "[{\"apiKey\":\"" + k2 + "\"},{\"apiKey\":\"" + own + "\"}]");

		// Syncing from r1 alone leaves the role with k1 and own: k2, which r2 grants, is dropped,
		// while own, granted by no resource, stays.
		grants().resSynToRole(role, List.of(r1));
		assertEquals(List.of(k1, own), apiKeys(ROLE, role));
		// The synced k1 row is effective at once, and r1 still has its single row.
		assertEquals(ClientStatus.EFFECT.getValue(), rows(ROLE, role).stream().filter(p -> p.getApiKey().equals(k1)).findFirst().get().getStatus());
		assertEquals(1, rows(RES, r1).size());

		// copy writes new rows with the same API keys under the copy key; deleting them afterwards
		// leaves the source role's two rows alone.
		grants().copy(copy, role);
		assertEquals(List.of(k1, own), apiKeys(ROLE, copy));
		assertNotEquals(rows(ROLE, role).get(0).getId(), rows(ROLE, copy).get(0).getId());

		grants().deleteByGrantTypeAndGrantKey(ROLE, copy);
		assertEquals(List.of(), apiKeys(ROLE, copy));
		assertEquals(2, rows(ROLE, role).size());
	}

	@Test
	public void importApiCreatesAppAndMissingApisAndDropsUnlinkedGrants() throws Exception {
		String url = ApiDocumentServer.url("demo-app.json"), key = UniqueIdUtil.getId();
		grants().grant(ROLE, key, "[{\"apiKey\":\"user_id_get\"},{\"apiKey\":\"gone" + key + "\"}]");
		AuthAppApi api = bean(AuthAppApi.class);
		// An append import creates the app and both APIs, and removes the role's grant for the key
		// that no imported API has.
		api.importApi(url, "append");
		assertEquals("Demo application -1", jdbc().queryForObject("SELECT CONCAT(APP_NAME_, ' ', CREATE_BY_) FROM AUTH_APP WHERE APP_KEY_ = 'demo-app'", String.class));
		String apis = "SELECT CONCAT_WS(' ', API_KEY_, API_URI_, API_NAME_, SCOPE_, LIMIT_, TEST_LIMIT_, SUBMIT_CTRL_, CREATE_BY_) FROM AUTH_APP_API WHERE APP_KEY_ = 'demo-app' ORDER BY API_KEY_";
		assertEquals(List.of("user_id_get /user/{id}/get Get a user auth 120 60 N -1", "user_save /user/save Save a user auth 120 60 Y -1"), jdbc().queryForList(apis, String.class));
		assertEquals(List.of("user_id_get"), apiKeys(ROLE, key));

		// A second append import keeps the edited name and the same app id, so existing rows are
		// not overwritten.
		jdbc().update("UPDATE AUTH_APP_API SET API_NAME_ = 'edited' WHERE API_KEY_ = 'user_id_get'");
		String appId = jdbc().queryForObject("SELECT ID_ FROM AUTH_APP WHERE APP_KEY_ = 'demo-app'", String.class);
		api.importApi(url, "append");
		assertEquals("edited", jdbc().queryForObject("SELECT API_NAME_ FROM AUTH_APP_API WHERE API_KEY_ = 'user_id_get'", String.class));
		assertEquals(appId, jdbc().queryForObject("SELECT ID_ FROM AUTH_APP WHERE APP_KEY_ = 'demo-app'", String.class));

		// A cover import restores the document's name and replaces the app with one under a new
		// id, still with two APIs.
		api.importApi(url, ApiImportType.COVER.getValue());
		assertEquals(2, jdbc().queryForList(apis, String.class).size());
		assertEquals("Get a user", jdbc().queryForObject("SELECT API_NAME_ FROM AUTH_APP_API WHERE API_KEY_ = 'user_id_get'", String.class));
		assertNotEquals(appId, jdbc().queryForObject("SELECT ID_ FROM AUTH_APP WHERE APP_KEY_ = 'demo-app'", String.class));
	}
}
