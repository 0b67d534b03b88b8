/*
 * Covers rights definitions: saving them from JSON per entity type and entity id, removing and
 * deleting them, and building the id sets and SQL that limit a user to granted entities. grants
 * renders the definitions as sorted type:rightsId:rightsName tokens. config creates a rights
 * configuration whose key then serves as the entity type, and whose ownRights lists the grant
 * types it honours. entity inserts CAT_CATEGORY rows so that the built SQL can run against real
 * rows through where.
 */
package com.lc.ibps.common.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lc.ibps.TestBase;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.rights.service.IRightsDefService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.vo.RightsVo;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

public class RightsTest extends TestBase {

	static void save(String entityType, String entityId, String json) {
		bean(RightsDefRepository.class).newInstance().save(entityType, entityId, json);
	}

	/**
	 * Sorting makes the string independent of the order in which definitions are returned.
	 */
	static String grants(String entityType, String entityId) {
		return bean(RightsDefRepository.class).getByTypeId(entityType, entityId).stream()
				.map(d -> d.getType() + ":" + d.getRightsId() + ":" + d.getRightsName()).sorted().collect(Collectors.joining(" "));
	}

	static String config(String ownRights, String entityIdKey) {
		RightsConfigPo po = new RightsConfigPo();
		po.setKey(UniqueIdUtil.getId());
		po.setOwnRights(ownRights);
		po.setEntityIdKey(entityIdKey);
		bean(RightsConfigRepository.class).newInstance(po).create();
		return po.getKey();
	}

	/** Entities are rows of a table with an ID_ column; CAT_CATEGORY serves. */
	static String entity() {
		String id = UniqueIdUtil.getId();
		jdbc().update("INSERT INTO CAT_CATEGORY (ID_) VALUES (?)", id);
		return id;
	}

	/**
	 * The condition is pasted into the SQL text; here it is the output of buildSqls.
	 */
	static Set<Object> where(String condition) {
		return new HashSet<Object>(jdbc().queryForList("SELECT ID_ FROM CAT_CATEGORY WHERE " + condition, String.class));
	}

	@Test
	public void definitionsSaveRemoveAndDelete() {
		String e1 = UniqueIdUtil.getId(), e2 = UniqueIdUtil.getId();
		// A definition with comma-separated ids and names becomes one row per id, paired by
		// position (u1 with A, u2 with B); the everyone grant has a null id and name.
		save("doc", e1, "[{\"type\":\"user\",\"rightsId\":\"u1,u2\",\"rightsName\":\"A,B\"},{\"type\":\"everyone\"}]");
		assertEquals("everyone:null:null user:u1:A user:u2:B", grants("doc", e1));
		// Saving again for e1 replaces its definitions: everyone disappears and role u1 R appears.
		save("doc", e1, "[{\"type\":\"user\",\"rightsId\":\"u1,u2\",\"rightsName\":\"A,B\"},{\"type\":\"role\",\"rightsId\":\"u1\",\"rightsName\":\"R\"}]");
		save("doc", e2, "[{\"type\":\"user\",\"rightsId\":\"u1\",\"rightsName\":\"A\"}]");

		RightsVo vo = new RightsVo();
		vo.setEntityType("doc");
		vo.setEntityId(e1);
		vo.setRightsType("user");
		vo.setRightsIds(new String[] { "u1" });
		// Only the user grant u1 on e1 is removed; the role grant with the same id on e1 and the
		// user grant on e2 stay.
		bean(RightsDefRepository.class).newInstance().removeRights(vo);
		assertEquals("role:u1:R user:u2:B", grants("doc", e1));
		assertEquals("user:u1:A", grants("doc", e2));

		IRightsDefService service = bean(IRightsDefService.class);
		// The service returns JSON strings, which JacksonUtil turns back into RightsDefPo objects.
		List<RightsDefPo> defs = JacksonUtil.getDTOList(service.getByTypeId("doc", e1), RightsDefPo.class);
		assertEquals("B", JacksonUtil.getDTO(service.get(defs.get(0).getId()), RightsDefPo.class).getRightsName());
		assertEquals(e2, JacksonUtil.getDTOList(service.query(new QueryFilter().addParam("entityId", e2)), RightsDefPo.class).get(0).getEntityId());

		// The trailing arguments are entity ids, so both entities lose their definitions in one
		// call.
		bean(RightsDefRepository.class).newInstance().delByIdType("doc", e1, e2);
		assertEquals("", grants("doc", e1) + grants("doc", e2));
	}

	@Test
	public void rightsSqlGrantsEveryoneAndTheUserOfOwnedTypes() {
		IRightsDefService service = bean(IRightsDefService.class);
		String key = config("everyone,user", null), user = UniqueIdUtil.getId();
		String all = entity(), mine = entity(), others = entity(), byRole = entity();
		save(key, all, "[{\"type\":\"everyone\"}]");
		save(key, mine, "[{\"type\":\"user\",\"rightsId\":\"" + user + "\",\"rightsName\":\"me\"}]");
		save(key, others, "[{\"type\":\"user\",\"rightsId\":\"other\",\"rightsName\":\"o\"}]");
		save(key, byRole, "[{\"type\":\"role\",\"rightsId\":\"" + user + "\",\"rightsName\":\"r\"}]");
		// The role grant on byRole does not count because the config owns only everyone and user;
		// others belongs to a different user.
		assertEquals(Set.of(all, mine), new HashSet<Object>(service.buildCrossIds(key, user)));
		assertEquals(Set.of(all, mine), where(service.buildSqls(key, user)));
		// The cross SQL returns rows whose only column is ID_.
		assertEquals(Set.of("ID_"), jdbc().queryForList(service.buildCrossSqls(key, user)).get(0).keySet());
		// A user id containing a quote still yields a query that runs and matches only the
		// everyone entity.
		assertEquals(Set.of(all), new HashSet<Object>(service.buildCrossIds(key, "o'x")));

		String noUser = config("everyone,user", null);
		save(noUser, all, "[{\"type\":\"everyone\"}]");
		save(noUser, mine, "[{\"type\":\"user\",\"rightsId\":\"" + user + "\",\"rightsName\":\"me\"}]");
		// Without a user, only entities granted to everyone are matched.
		assertEquals(Set.of(all), where(service.buildSqls(noUser)));

		// An unknown config key is refused with a message naming the key.
		assertEquals("请在权限配置数据中配置【nokey】", failure(() -> service.buildSqls("nokey")));
		assertTrue(failure(() -> service.buildCrossSqls("nokey", user)).endsWith("【nokey】"));
	}

	static String grant(String type, String id) {
		return "[{\"type\":\"" + type + "\",\"rightsId\":\"" + id + "\",\"rightsName\":\"x\"}]";
	}

	@Test
	public void rightsReachTheUserThroughRoleOrgAndPosition() {
		String key = config("everyone,user,role,org,pos", null), r = UniqueIdUtil.getId(), g = UniqueIdUtil.getId(), p = UniqueIdUtil.getId();
		PartyEmployeePo po = new PartyEmployeePo();
		po.setName("u");
		po.setAccount(UniqueIdUtil.getId());
		bean(PartyEmployeeRepository.class).newInstance(po).create();
		String u = po.getId();
		PartyEmployee employee = bean(PartyEmployeeRepository.class).newInstance();
		// The employee is linked to role r, org g and two positions, one of which is p.
		employee.addRole(u, r);
		employee.addOrg(u, g);
		employee.addPositionInfo(u, new String[] { UniqueIdUtil.getId(), p });
		String[] e = new String[8];
		for (int i = 0; i < e.length; i++) {
			e[i] = entity();
		}
		save(key, e[0], "[{\"type\":\"everyone\"}]");
		save(key, e[1], grant("user", u));
		save(key, e[2], grant("role", r));
		save(key, e[3], grant("org", g));
		save(key, e[4], grant("pos", p));
		// e5 to e7 must not match: another user, a position id one character shorter than p (so
		// ids match exactly, not by prefix), and another org.
		save(key, e[5], grant("user", "other"));
		save(key, e[6], grant("pos", p.substring(0, p.length() - 1)));
		save(key, e[7], grant("org", "other"));
		assertEquals(Set.of(e[0], e[1], e[2], e[3], e[4]), new HashSet<Object>(bean(IRightsDefService.class).buildCrossIds(key, u)));
	}
}
