/*
 * Exercises party entity, org, position, role, relation and resource lookups, and holds the shared
 * helpers that PartyPeopleTest imports statically. The factory helpers give each party the name n
 * and a parent id, create it through its repository's domain object, and return the po whose id
 * the create filled in. Entity paths here are dotted ids with a trailing dot, which ids builds.
 * left counts the entity, relation and attribute rows still tied to an id, so delete tests can
 * expect zero after linked has added one of each. Builder tests work on in-memory objects only;
 * the rest read back through repositories and direct SQL.
 */
package com.lc.ibps.org.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lc.ibps.TestBase;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.app.repository.*;
import com.lc.ibps.org.auth.persistence.entity.*;
import com.lc.ibps.org.auth.repository.*;
import com.lc.ibps.org.party.builder.*;
import com.lc.ibps.org.party.domain.*;
import com.lc.ibps.org.party.persistence.entity.*;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

public class PartyTest extends TestBase {

	/**
	 * Fresh unique id, also used as a unique account, alias or system id.
	 */
	static String id() { return UniqueIdUtil.getId(); }
	static PartyEntityRepository entities() { return bean(PartyEntityRepository.class); }
	static PartyOrgRepository orgs() { return bean(PartyOrgRepository.class); }
	static PartyPositionRepository positions() { return bean(PartyPositionRepository.class); }
	static PartyRoleRepository roles() { return bean(PartyRoleRepository.class); }

	/**
	 * Sets only name and parent; the caller decides whether and how to save.
	 */
	static <P extends AbstractPartyPo> P party(P po, String parentId) {
		po.setName("n");
		po.setParentId(parentId);
		return po;
	}

	static PartyOrgPo org(String parentId) {
		PartyOrgPo po = party(new PartyOrgPo(), parentId);
		orgs().newInstance(po).create();
		return po;
	}

	static PartyPositionPo pos(String parentId) {
		PartyPositionPo po = party(new PartyPositionPo(), parentId);
		positions().newInstance(po).create();
		return po;
	}

	/**
	 * Creates a role with a fresh alias and parent "0", tied to the given subsystem id.
	 */
	static PartyRolePo role(String subSystemId) {
		PartyRolePo po = party(new PartyRolePo(), "0");
		po.setRoleAlias(id());
		po.setSubSystemId(subSystemId);
		roles().newInstance(po).create();
		return po;
	}

	/**
	 * Unsaved entity with an explicit id and path, for builder tests that never touch the
	 * database.
	 */
	static PartyEntityPo ent(String id, String parentId, String path) {
		PartyEntityPo po = party(new PartyEntityPo(), parentId);
		po.setId(id);
		po.setPath(path);
		return po;
	}

	static PartyAttrValueVo attr(String attrId, String value) {
		PartyAttrValueVo vo = new PartyAttrValueVo();
		vo.setAttrId(attrId);
		vo.setValue(value);
		return vo;
	}

	static String path(String id) { return entities().get(id).getPath(); }
	static Long sn(String id) { return entities().get(id).getSn(); }
	/**
	 * Expected entity path: ids joined by dots plus a trailing dot, e.g. ids("r","a") is "r.a.".
	 */
	static String ids(String... ids) { return String.join(".", ids) + "."; }

	static int count(String sql, Object... args) {
		return jdbc().queryForObject(sql, Integer.class, args);
	}

	/** Entity, relation and attribute rows left for the id. */
	static int left(String id) {
		// Summing three subselects bound to the same ?1 gives all of the id's rows in one number.
		return count("SELECT (SELECT COUNT(*) FROM PARTY_ENTITY WHERE ID_ = ?1) + (SELECT COUNT(*) FROM PARTY_REL WHERE MAIN_PID_ = ?1 OR SUB_PID_ = ?1)"
				+ " + (SELECT COUNT(*) FROM PARTY_ATTR_VALUE WHERE PARTY_ID_ = ?1)", id);
	}

	/** Gives the id a relation and an attribute, as the things its delete must remove. */
	static void linked(String id) {
		// The relation is an UNDER link with id as the main party and "u" as the sub party.
		rel(id, "u", PartyRelType.UNDER);
		entities().newInstance().addAttr(id, List.of(attr("x", "v")));
	}

	static void rel(String main, String sub, PartyRelType biz) {
		// Relation from main, typed as an org, to sub, typed as an employee.
		bean(PartyRelRepository.class).newInstance(PartyRelBuilder.build(main, PartyType.ORG, sub, PartyType.EMPLOYEE, biz)).create();
	}

	static String tree(List<? extends PartyTreePo> nodes) {
		// Renders nodes as id<parentId, space-separated in list order, e.g. "r<0 a<r".
		return nodes.stream().map(n -> n.getId() + "<" + n.getParentId()).collect(Collectors.joining(" "));
	}

	static Set<String> idSet(List<? extends AbstractPo<String>> list) {
		return list.stream().map(AbstractPo::getId).collect(Collectors.toSet());
	}

	@Test
	public void entityTreesReparentToListedAncestors() {
		// Chain r>a>b>x with paths r., r.a., r.a.b. and r.a.b.x.; these rows exist only in memory.
		PartyEntityPo r = ent("r", "0", "r."), a = ent("a", "r", "r.a."), b = ent("b", "a", "r.a.b."), x = ent("x", "b", "r.a.b.x.");
		// buildRoot gives a node with no parent and id 0 by default, or the id passed.
		assertEquals("0<null i<null", tree(List.of(PartyEntityTreeBuilder.buildRoot("n"), PartyEntityTreeBuilder.buildRoot("i", "n"))));
		// A name with markup is expected to give a null title, while a plain name keeps its name
		// as the title.
		a.setName("<b style=''>a</b>");
		assertEquals(null + " n", PartyEntityTreeBuilder.build(a).getTitle() + " " + PartyEntityTreeBuilder.build(r).getTitle());
		// buildFilter re-hangs each node on its nearest ancestor present in the list, found
		// through its path, and on 0 if there is none. With r, a and x, x's path r.a.b.x. has a as
		// its nearest listed ancestor, so x<a.
		assertEquals("r<0 a<r x<a", tree(PartyEntityTreeBuilder.buildFilter(List.of(r, a, x))));
		assertEquals("x<0", tree(PartyEntityTreeBuilder.buildFilter(List.of(ent("x", "b", "r.a.b.x.")))));
		assertEquals("r<0 x<r", tree(PartyEntityTreeBuilder.buildFilter(List.of(ent("r", "0", "r."), ent("x", "a", "r.a.x.")))));
		x.setParentId("b");
		// buildSub keeps the subtree under the given id and rewrites that node's parent to 0.
		assertEquals("r<0 a<r b<a x<b", tree(PartyEntityTreeBuilder.buildSub(new ArrayList<>(List.of(r, a, b, x)), "0")));
		assertEquals("a<0 b<a x<b", tree(PartyEntityTreeBuilder.buildSub(new ArrayList<>(List.of(r, a, b, x)), "a")));
		// buildTreeNoRoot prepends root 0 and puts r under it. b's parent a is absent, so b is
		// re-hung on r through its path, while x keeps its parent b.
		assertEquals("0<null r<0 x<b b<r", tree(PartyEntityTreeBuilder.buildTreeNoRoot(List.of(r, ent("b", "a", "r.a.b."), x), "n")));
	}

	@Test
	public void groupRoleRelAndPositionBuildersAndUniqueLevels() {
		PartyGroupPo group = new PartyGroupPo();
		group.setName("g");
		bean(PartyGroupRepository.class).newInstance(group).create();
		// The group tree gets root 0 prepended, and the group node keeps its name g.
		List<PartyGroupTreePo> groups = PartyGroupTreeBuilder.buildTree(List.of(bean(PartyGroupRepository.class).get(group.getId())));
		assertEquals("0<null " + group.getId() + "<0 g", tree(groups) + " " + groups.get(1).getName());

		SubSystemPo sys = new SubSystemPo();
		sys.setId("s");
		PartyRolePo role = role("s");
		// buildParentTreePo puts subsystems under root 0, and buildTree hangs roles under their
		// subsystem id.
		assertEquals("0<null s<0 " + role.getId() + "<s", tree(PartyRoleBaseBuilder.buildParentTreePo(List.of(sys))) + " " + tree(PartyRoleBaseBuilder.buildTree(List.of(role))));

		PartyRelPo rel = PartyRelBuilder.build("m", PartyType.ORG, "s", PartyType.EMPLOYEE, PartyRelType.UNDER);
		// Types and biz are expected as their lower-case codes.
		assertEquals("org employee under", rel.getMainType() + " " + rel.getSubType() + " " + rel.getBiz());

		// Type and level together must be unique; the refusal message names both.
		PartyLevelPo level = new PartyLevelPo(), same = new PartyLevelPo();
		level.setName("senior");
		level.setType(id());
		level.setLevel(3);
		bean(PartyLevelRepository.class).newInstance(level).create();
		same.setType(level.getType());
		same.setLevel(3);
		assertEquals("参与者类型【" + level.getType() + "】、等级值【3】已存在", failure(() -> bean(PartyLevelRepository.class).newInstance(same).create()));

		PartyPositionPo position = new PartyPositionPo();
		position.setLevelID(level.getId());
		position.setOrgID(org("0").getId());
		// build fills in level name, level and org name from the stored level and org.
		PartyPositionBuilder.build(List.of(position));
		assertEquals("senior 3 n", position.getLevelName() + " " + position.getLevel() + " " + position.getOrgName());
	}

	@Test
	public void entitiesTakePathsAttributesAndTenant() {
		// Entities created without an id or path get both assigned. The child's path is the root
		// path plus its own id.
		PartyEntityPo root = ent(null, "0", null), child = ent(null, null, null);
		entities().newInstance(root).create();
		child.setParentId(root.getId());
		entities().newInstance(child).create();
		assertEquals(ids(root.getId(), child.getId()), path(child.getId()));
		// A parent id that matches no entity is refused.
		assertEquals("父节点参与者不存在或已删除!", failure(() -> entities().newInstance(ent(null, "gone", null)).create()));

		// addAttr replaces all of the party's attribute values, so after the second call only c=v
		// remains.
		entities().newInstance().addAttr(root.getId(), List.of(attr("a", "v"), attr("b", " ")));
		entities().newInstance().addAttr(root.getId(), List.of(attr("c", "v")));
		assertEquals(List.of("c=v"), jdbc().queryForList("SELECT CONCAT(ATTR_ID_, '=', VALUE_) FROM PARTY_ATTR_VALUE WHERE PARTY_ID_ = ?", String.class, root.getId()));

		// updateTenantId writes the po's tenant id for both orgs and entities.
		PartyOrgPo org = org("0");
		org.setTenantId("t");
		orgs().newInstance().updateTenantId(org);
		root.setTenantId("t");
		entities().newInstance().updateTenantId(root);
		assertEquals("t t", orgs().get(org.getId()).getTenantId() + " " + entities().get(root.getId()).getTenantId());
		// forceTenant overrides the current tenant until clearForceTenant, after which the own
		// tenant is current again. Resetting to null keeps it from carrying into other code.
		TenantContext.setTenantId("own");
		TenantContext.forceTenant("forced");
		String forced = TenantContext.getCurrentTenantId();
		TenantContext.clearForceTenant();
		assertEquals("forced own", forced + " " + TenantContext.getCurrentTenantId());
		TenantContext.setTenantId(null);
	}

	@Test
	public void orgsKeepEntitiesRolesPathsAndSort() {
		PartyOrgPo root = org("0"), a = org(root.getId()), b = org(root.getId()), c = org(a.getId()), d = org(c.getId());
		// Sibling sn counts from 1 per parent. Depth counts the root as 1, so d under root>a>c has
		// depth 4.
		assertEquals(List.of(1L, 2L, 4), List.of(sn(a.getId()), sn(b.getId()), entities().get(d.getId()).getDepth()));
		// An empty parent id gives a path of just the org's own id.
		String e = org("").getId();
		assertEquals(ids(e), path(e));

		// Updating the org's name and alias also updates its entity row.
		PartyOrgPo stored = orgs().get(a.getId());
		stored.setName("renamed");
		stored.setOrgAlias("alias");
		orgs().newInstance(stored).update();
		assertEquals("renamed alias", entities().get(a.getId()).getName() + " " + entities().get(a.getId()).getAlias());

		PartyOrgPo roles = new PartyOrgPo();
		roles.setId(a.getId());
		roles.setRoleIDs("r1,r2");
		// addRoleIds merges without duplicates: r1,r2 plus r2,r3 gives r1,r2,r3. modifyRoleIds
		// then removes the listed ids, leaving r1,r3.
		orgs().newInstance(roles).addRoleIds();
		roles.setRoleIDs("r2,r3");
		orgs().newInstance(roles).addRoleIds();
		assertEquals("r1,r2,r3", orgs().get(a.getId()).getRoleIDs());
		roles.setRoleIDs("r2");
		orgs().newInstance(roles).modifyRoleIds();
		assertEquals("r1,r3", orgs().get(a.getId()).getRoleIDs());

		// Moving c to the top level rewrites its subtree: d's path becomes c.d. and its depth
		// becomes 2.
		orgs().newInstance(orgs().get(c.getId())).move("0");
		assertEquals(ids(c.getId(), d.getId()) + 2, path(d.getId()) + entities().get(d.getId()).getDepth());
		PartyOrg domain = orgs().newInstance();
		// sortSave numbers rows by array position. moveAsc is then expected to leave a's sn null.
		domain.sortSave(new String[] { b.getId(), a.getId() });
		assertEquals(List.of(2L, 1L), List.of(sn(a.getId()), sn(b.getId())));
		domain.moveAsc(a.getId());
		assertNull(sn(a.getId()));

		// Deleting an org removes its entity, relation and attribute rows.
		linked(a.getId());
		orgs().newInstance().delete(a.getId());
		assertNull(orgs().get(a.getId()));
		assertEquals(0, left(a.getId()));
	}

	@Test
	public void employeesPositionsAndRolesRefuseAMissingParent() {
		String gone = "父节点参与者不存在或已删除!";
		// Every party type refuses a parent id that matches no entity, with the same message.
		assertEquals(List.of(gone, gone, gone), List.of(
				failure(() -> bean(PartyEmployeeRepository.class).newInstance(party(new PartyEmployeePo(), "gone")).create()),
				failure(() -> positions().newInstance(party(new PartyPositionPo(), "gone")).create()),
				failure(() -> roles().newInstance(party(new PartyRolePo(), "gone")).create())));
	}

	@Test
	public void positionsKeepEntitiesRolesOrgsAndPaths() {
		PartyPositionPo p = pos("0"), q = pos(p.getId()), g = pos(q.getId()), gg = pos(g.getId()), other = pos("0");
		PartyPositionPo stored = positions().get(q.getId());
		stored.setName("renamed");
		positions().newInstance(stored).update();
		// q is the first child of p, so its sn is 1.
		assertEquals("1 renamed", sn(q.getId()) + " " + entities().get(q.getId()).getName());

		String r1 = role("0").getId(), r2 = role("0").getId();
		PartyOrgPo org = party(new PartyOrgPo(), "0");
		org.setRoleIDs(r1);
		orgs().newInstance(org).create();
		PartyPositionPo change = party(new PartyPositionPo(), null);
		change.setId(p.getId());
		change.setOrgID(org.getId());
		change.setRelRoles(r1 + "," + r2 + ",unknown");
		// The org is attached first. The expected r2 shows that addRoleIds leaves out r1, which
		// that org already carries, and the id "unknown". modifyRoleIds then removes r2, leaving
		// "".
		positions().newInstance(change).addOrgId();
		positions().newInstance(change).addRoleIds();
		assertEquals(r2, positions().get(p.getId()).getRelRoles());
		positions().newInstance(change).modifyRoleIds();
		assertEquals("", positions().get(p.getId()).getRelRoles());

		PartyPosition domain = positions().newInstance(change);
		// addOrgInfo refuses a position that already has an org. After removeOrgId it attaches
		// both p and q, and removeOrgInfo clears q's org to empty.
		assertEquals("n岗位已有归属组织，请选择其他岗位", failure(() -> domain.addOrgInfo(org.getId(), new String[] { p.getId() })));
		domain.removeOrgId();
		domain.addOrgInfo(org.getId(), new String[] { p.getId(), q.getId() });
		domain.removeOrgInfo(new String[] { q.getId() });
		assertEquals(org.getId() + ",", positions().get(p.getId()).getOrgID() + "," + positions().get(q.getId()).getOrgID());
		// modifyOrgId clears the org, and it refuses an id with no stored position.
		positions().newInstance(change).modifyOrgId();
		assertEquals("", positions().get(p.getId()).getOrgID());
		change.setId("gone");
		assertEquals("岗位数据不存在", failure(() -> positions().newInstance(change).modifyOrgId()));

		String e = pos("").getId();
		// e's entity row is deleted first, yet the expected path shows that move still writes a
		// path for e under other.
		jdbc().update("DELETE FROM PARTY_ENTITY WHERE ID_ = ?", e);
		positions().newInstance(positions().get(e)).move(other.getId());
		assertEquals(ids(other.getId(), e), path(e));
		// Moving q rewrites the paths of its whole subtree, down to gg.
		positions().newInstance(positions().get(q.getId())).move(other.getId());
		assertEquals(ids(other.getId(), q.getId(), g.getId()), path(g.getId()));
		assertEquals(ids(other.getId(), q.getId(), g.getId(), gg.getId()), path(gg.getId()));
		// Deleting a position leaves no entity, relation, attribute or position row.
		linked(q.getId());
		positions().newInstance().delete(q.getId());
		assertEquals(0, left(q.getId()) + count("SELECT COUNT(*) FROM PARTY_POSITION WHERE ID_ = ?", q.getId()));
	}

	@Test
	public void rolesLinkSystemsUsersResourcesAndGrants() {
		String sys = id(), sys2 = id(), u1 = id(), u2 = id(), alias = id();
		RoleSystemRepository systems = bean(RoleSystemRepository.class);
		PartyRolePo role = role(sys);
		// A role's path is its own id with a trailing dot. No role-system link is expected for
		// subsystem id "0".
		assertEquals(ids(role.getId()) + sys, path(role.getId()) + systems.getByRoleId(role.getId()).getSystemId());
		assertNull(systems.getByRoleId(role("0").getId()));
		// The update changes the entity name and repoints the role-system link to sys2.
		PartyRolePo stored = roles().get(role.getId());
		stored.setName("renamed");
		stored.setSubSystemId(sys2);
		roles().newInstance(stored).update();
		assertEquals("renamed " + sys2, entities().get(role.getId()).getName() + " " + systems.getByRoleId(role.getId()).getSystemId());

		// Adding u1 twice creates no duplicate. Removing u1 drops its user-role row but keeps its
		// MAIN_POST relation to p. u2 appears twice because it is listed once from PARTY_USER_ROLE
		// and once as a relation sub.
		roles().newInstance().addUser(new String[] { u1, u2 }, role.getId());
		roles().newInstance().addUser(new String[] { u1 }, role.getId());
		rel("p", u1, PartyRelType.MAIN_POST);
		roles().newInstance().removeUser(role.getId(), new String[] { u1 });
		assertEquals(List.of(u2, u2, "p"), jdbc().queryForList("SELECT USER_ID_ FROM PARTY_USER_ROLE WHERE ROLE_ID_ = ?1 UNION ALL"
				+ " SELECT SUB_PID_ FROM PARTY_REL WHERE MAIN_PID_ = ?1 UNION ALL SELECT MAIN_PID_ FROM PARTY_REL WHERE SUB_PID_ = ?2", String.class, role.getId(), u1));

		// copy is expected to carry over the name, system link, resources per system key and the
		// grant, re-keyed to the new alias. Copying to an alias that is already taken is refused.
		jdbc().update("INSERT INTO AUTH_API_GRANT (ID_, GRANT_TYPE_, GRANT_KEY_) VALUES (?, 'role', ?)", id(), role.getRoleAlias());
		RoleResourceRepository links = bean(RoleResourceRepository.class);
		links.newInstance(new RoleResourcePo(role.getId(), null, sys2)).updateRoleRes(new String[] { "m" });
		links.newInstance(new RoleResourcePo(role.getId(), null, "app")).updateRoleRes(new String[] { "a" });
		roles().newInstance().copy(role.getId(), alias);
		String copy = roles().getRoleByRoleAlias(alias).getId();
		assertEquals("renamed " + sys2 + " m a", roles().get(copy).getName() + " " + systems.getByRoleId(copy).getSystemId() + " "
				+ links.getResourceIds(copy, sys2)[0] + " " + links.getResourceIds(copy, "app")[0]);
		assertEquals(1, count("SELECT COUNT(*) FROM AUTH_API_GRANT WHERE GRANT_KEY_ = ?", alias));
		assertEquals("角色别名【" + alias + "】已存在！", failure(() -> roles().newInstance().copy(role.getId(), alias)));

		// Deleting a role clears its rows and the grant keyed by its alias.
		linked(role.getId());
		roles().newInstance().delete(role.getId());
		assertNull(roles().get(role.getId()));
		assertEquals(0, left(role.getId()) + count("SELECT COUNT(*) FROM AUTH_API_GRANT WHERE GRANT_KEY_ = ?", role.getRoleAlias()));
	}

	@Test
	public void relationAndUserRoleDeletesKeepTheRest() {
		String u = id();
		for (String main : List.of("p1", "p2", "p3")) {
			rel(main, u, PartyRelType.MAIN_POST);
		}
		rel("p4", u, PartyRelType.UNDER);
		// deleteByMainAndSubPid takes a comma list of main ids. deleteByMSB with a null main
		// removes every relation of that biz for the sub, leaving only the UNDER one.
		bean(PartyRelRepository.class).newInstance().deleteByMainAndSubPid("p1,p2", u);
		assertEquals(2, count("SELECT COUNT(*) FROM PARTY_REL WHERE SUB_PID_ = ?", u));
		bean(PartyRelRepository.class).newInstance().deleteByMSB(null, u, PartyRelType.MAIN_POST);
		assertEquals(List.of("p4"), jdbc().queryForList("SELECT MAIN_PID_ FROM PARTY_REL WHERE SUB_PID_ = ?", String.class, u));
		// deleteByUserId removes the user's role link.
		roles().newInstance().addUser(new String[] { u }, "r");
		bean(PartyUserRoleRepository.class).newInstance().deleteByUserId(u);
		assertNull(bean(PartyUserRoleRepository.class).getByUserIdAndRoleId(u, "r"));
	}

	static String res(String table, String sys, String url) {
		String id = id();
		// The table name is concatenated into the SQL; callers pass only the two fixed resource
		// table names.
		jdbc().update("INSERT INTO " + table + " (ID_, SYSTEM_ID_, DEFAULT_URL_) VALUES (?, ?, ?)", id, sys, url);
		return id;
	}

	/** Gives the role the resources in the system, and a fresh user the role; returns the user. */
	static String userOf(String role, String sys, String... res) {
		String u = id();
		bean(RoleResourceRepository.class).newInstance(new RoleResourcePo(role, null, sys)).updateRoleRes(res);
		roles().newInstance().addUser(new String[] { u }, role);
		return u;
	}

	@Test
	public void menuLookupsByRoleAndUserFollowRolesGivenToUsers() {
		// m2 has no default URL, so the URL set holds only /m1. The checked lookup is expected to
		// give just the favourite m1. After the role is taken away, the user's lookup is empty.
		String sys = id(), role = role(sys).getId(), m1 = res("ORG_RESOURCES", sys, "/m1"), m2 = res("ORG_RESOURCES", sys, null), u = userOf(role, sys, m1, m2);
		ResourcesRepository res = bean(ResourcesRepository.class);
		res.newInstance().saveFavorites(u, new String[] { m1 });
		assertEquals(Set.of(m1, m2), idSet(bean(RoleResourceRepository.class).getRoleResTreeChecked(role, sys)));
		assertEquals(Set.of(m1, m2), res.findIDSetByUserId(u, false));
		assertEquals(Set.of("/m1"), res.findUrlSetByUserId(u, false));
		assertEquals(Set.of(m1), idSet(res.findCheckedByUserId(u, false)));
		roles().newInstance().removeUser(role, new String[] { u });
		assertEquals(Set.of(), idSet(res.findByUserId(u, false)));
	}

	@Test
	public void appLookupsByRoleAndUserFollowRolesGivenToUsers() {
		// The role's resources are saved under the key app while both rows sit in sys. The checked
		// and unchecked lookups are expected to split into a1 and a2.
		String sys = id(), role = role(sys).getId(), a1 = res("ORG_APPRES", sys, null), a2 = res("ORG_APPRES", sys, null), u = userOf(role, "app", a1);
		AppresRepository apps = bean(AppresRepository.class);
		assertEquals(Set.of(a1), idSet(apps.findRoleResTreeChecked(role, sys)));
		assertEquals(Set.of(a2), idSet(apps.findRoleResTreeList(role, sys)));
		assertEquals(Set.of(a1), idSet(apps.findCheckedByUserId(u, false)));
		bean(AppResFavoritesRepository.class).newInstance().saveFavorites(u, new String[] { a1 });
		// With true, a1 is expected only while the role still links the user; after removeUser the
		// result is empty even though the favourite remains.
		assertEquals(Set.of(a1), idSet(apps.findCheckedByUserId(u, true)));
		roles().newInstance().removeUser(role, new String[] { u });
		assertEquals(Set.of(), idSet(apps.findCheckedByUserId(u, true)));
	}
}
