/*
 * Exercises the resource, favourite, role-resource and subsystem repositories against a database,
 * with each test building its own rows under fresh ids so tests do not collide. Resource rows are
 * created through res, and their stored paths are read back with path and compared with dotted.
 * Tests act through the domain objects that newInstance returns, then check the results through
 * the repository getters and through direct JDBC queries on tables the repositories do not expose,
 * such as the grant and favourites tables. Refused calls are checked by comparing the message that
 * failure yields with the expected text.
 */
package com.lc.ibps.org.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lc.ibps.TestBase;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.ResourcesRepository;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

public class OrgAuthTest extends TestBase {

	static ResourcesRepository repo() {
		return bean(ResourcesRepository.class);
	}

	/**
	 * Creates and persists a resource under the given parent. A fresh alias per row keeps alias
	 * lookups and alias-keyed grants distinct. Callers read the id from po afterwards, so create
	 * is relied on to set it on this same object.
	 */
	static ResourcesPo res(String name, String parentId) {
		ResourcesPo po = new ResourcesPo();
		po.setName(name);
		po.setAlias(UniqueIdUtil.getId());
		po.setParentId(parentId);
		repo().newInstance(po).create();
		return po;
	}

	/**
	 * Reads the path from the stored row, not from the local object, so what gets compared is what
	 * create, update, move or delete actually wrote.
	 */
	static String path(ResourcesPo po) {
		return repo().get(po.getId()).getPath();
	}

	/**
	 * Expected resource path: ids joined by dots with no trailing dot, e.g. rows with ids r1, a1,
	 * c1 give "r1.a1.c1".
	 */
	static String dotted(ResourcesPo... pos) {
		return Stream.of(pos).map(ResourcesPo::getId).collect(Collectors.joining("."));
	}

	/**
	 * Names of the given resources that still exist, in argument order. A null from get counts as
	 * deleted.
	 */
	static List<String> existing(ResourcesPo... pos) {
		return Stream.of(pos).filter(p -> repo().get(p.getId()) != null).map(ResourcesPo::getName).collect(Collectors.toList());
	}

	@Test
	public void resourcesKeepPathsThroughCreateUpdateSortMoveAndDelete() {
		// Builds the chain r>a>c>d plus a separate top-level t. The next assertion shows that
		// parent "0" starts the path at the row itself.
		ResourcesPo r = res("r", "0"), a = res("a", r.getId()), c = res("c", a.getId()), d = res("d", c.getId()), t = res("t", "0");
		assertEquals(dotted(r, a, c), path(c));
		// Reparenting through update rewrites c's path. c is then put back under a so the later
		// move of a carries c and d along.
		c.setParentId(t.getId());
		repo().newInstance(c).update();
		assertEquals(dotted(t, c), path(c));
		c.setParentId(a.getId());
		repo().newInstance(c).update();

		// saveSort numbers rows by array position starting at 1, so r in second place gets 2.
		repo().newInstance().saveSort(new String[] { t.getId(), r.getId() });
		assertEquals(Integer.valueOf(2), repo().get(r.getId()).getSn());

		// Moving a under t must rewrite the paths of its whole subtree, down to d: t.a.c.d.
		repo().newInstance(repo().get(a.getId())).move(t.getId());
		assertEquals(dotted(t, a, c, d), path(d));

		// A grant row keyed by a's alias is inserted directly; deleting a is expected to remove
		// it.
		jdbc().update("INSERT INTO AUTH_API_GRANT (ID_, GRANT_TYPE_, GRANT_KEY_) VALUES (?, 'res', ?)", UniqueIdUtil.getId(), a.getAlias());
		// Deleting a keeps its descendants and lifts them to a's parent, so d's path becomes
		// t.c.d.
		repo().newInstance().delete(a.getId());
		assertEquals(List.of("r", "c", "d", "t"), existing(r, a, c, d, t));
		assertEquals(dotted(t, c, d), path(d));
		assertEquals(0, (int) jdbc().queryForObject("SELECT COUNT(*) FROM AUTH_API_GRANT WHERE GRANT_KEY_ = ?", Integer.class, a.getAlias()));

		// With the true flag the delete also takes descendants: removing t and c removes d too,
		// leaving only r.
		repo().newInstance().deleteByIds(new String[] { t.getId(), c.getId() }, true);
		assertEquals(List.of("r"), existing(r, t, c, d));
	}

	@Test
	public void subSignYHidesTheSubtreeAndCLiftsTheChildren() {
		// Setting flag Y on a is expected to hide a and everything below it (displayInMenu "N"),
		// while r above keeps its unset null.
		ResourcesPo r = res("r", "0"), a = res("a", r.getId()), c = res("c", a.getId()), d = res("d", c.getId());
		ResourcesPo po = repo().get(a.getId());
		po.setSynSubSign("Y");
		repo().newInstance(po).update();
		assertEquals(Arrays.asList(null, "N", "N", "N"), Stream.of(r, a, c, d).map(p -> repo().get(p.getId()).getDisplayInMenu()).collect(Collectors.toList()));

		// Flag C re-hangs a's children on a's parent r while a stays in place. Grandchild d
		// follows its parent c.
		po = repo().get(a.getId());
		po.setSynSubSign("C");
		repo().newInstance(po).update();
		assertEquals(dotted(r, a), path(a));
		assertEquals(dotted(r, c), path(c));
		assertEquals(dotted(r, c, d), path(d));
	}

	/**
	 * Import document: a menu m with sn 3 and one nested child m1. The name varies so an overwrite
	 * can be told apart from a skipped import.
	 */
	static String xml(String name) {
		return "<resources><resources><alias>m</alias><name>" + name + "</name><sn>3</sn>"
				+ "<resources><alias>m1</alias><name>m1</name></resources></resources></resources>";
	}

	/**
	 * Fingerprint of an imported pair: m's name, sn and parent id, then m1's name and whether m1's
	 * path is m's path plus m1's id. For example "old30/m1true" means name old, sn 3, parent 0 and
	 * a correctly nested child.
	 */
	static String tree(String system) {
		ResourcesPo m = repo().getBySystemIdAlias(system, "m"), m1 = repo().getBySystemIdAlias(system, "m1");
		return m.getName() + m.getSn() + m.getParentId() + "/" + m1.getName() + m1.getPath().equals(m.getPath() + "." + m1.getId());
	}

	@Test
	public void importFromStreamAndStringWithAndWithoutCoverAndExportReimports() throws Exception {
		String sys = UniqueIdUtil.getId(), copy = UniqueIdUtil.getId();
		Resources resources = repo().newInstance();
		// Even though "x" is passed as the parent, the fingerprint still expects m under parent 0.
		resources.importRes(new ByteArrayInputStream(xml("old").getBytes(StandardCharsets.UTF_8)), sys, "x", false);
		assertEquals("old30/m1true", tree(sys));
		// Without cover, a second import leaves the existing alias unchanged. With cover, the name
		// is overwritten to new.
		resources.importRes(xml("new"), sys, "0", false);
		assertEquals("old30/m1true", tree(sys));
		resources.importRes(xml("new"), sys, "0", true);
		assertEquals("new30/m1true", tree(sys));

		// loadXml exports m's subtree. Reimporting it into another system id must reproduce the
		// same fingerprint there.
		repo().newInstance().importRes(repo().loadXml(repo().getBySystemIdAlias(sys, "m").getId(), null), copy, "0", false);
		assertEquals("new30/m1true", tree(copy));
	}

	/**
	 * Names of the user's favourites in the order queryByFavorites returns them; the sort
	 * assertions rely on this order.
	 */
	static List<String> favourites(String user) {
		return repo().queryByFavorites(new QueryFilter().addParam("currentUserId", user)).stream().map(ResourcesPo::getName).collect(Collectors.toList());
	}

	@Test
	public void favouritesSaveRemoveAndSort() {
		String u = UniqueIdUtil.getId();
		String r1 = res("r1", "0").getId(), r2 = res("r2", "0").getId(), r3 = res("r3", "0").getId(), r4 = res("r4", "0").getId();
		Resources fav = repo().newInstance();
		// A second save appends: sequence numbers run on as 3 and 4 instead of restarting at 1.
		fav.saveFavorites(u, new String[] { r1, r2 });
		fav.saveFavorites(u, new String[] { r3, r4 });
		assertEquals(List.of(1, 2, 3, 4), jdbc().queryForList("SELECT SN_ FROM ORG_RES_FAVORITES WHERE CREATE_BY_ = ? ORDER BY SN_", Integer.class, u));
		// An empty selection is refused. A resource that is already a favourite is refused with a
		// message naming it.
		assertEquals("请选择需要收藏的菜单", failure(() -> fav.saveFavorites(u, new String[0])));
		assertEquals("r2,已收藏，无法重复收藏！", failure(() -> fav.saveFavorites(u, new String[] { r2 })));

		// up and down swap with the neighbour; first and last jump to the ends. Starting from r1
		// r2 r3 r4: up on r3 gives r1 r3 r2 r4, down on r1 gives r3 r1 r2 r4, first on r2 gives r2
		// r3 r1 r4, and last on r3 gives r2 r1 r4 r3.
		fav.sortFavorites(u, "up", new String[] { r3 });
		assertEquals(List.of("r1", "r3", "r2", "r4"), favourites(u));
		fav.sortFavorites(u, "down", new String[] { r1 });
		assertEquals(List.of("r3", "r1", "r2", "r4"), favourites(u));
		fav.sortFavorites(u, "first", new String[] { r2 });
		assertEquals(List.of("r2", "r3", "r1", "r4"), favourites(u));
		fav.sortFavorites(u, "last", new String[] { r3 });
		assertEquals(List.of("r2", "r1", "r4", "r3"), favourites(u));
		// Moving the first entry up or the last entry down fails. An unknown sort type fails with
		// a message that repeats it.
		assertEquals("已经是第一条，无法再移动！", failure(() -> fav.sortFavorites(u, "up", new String[] { r2 })));
		assertEquals("已经是最后一条，无法再移动！", failure(() -> fav.sortFavorites(u, "down", new String[] { r3 })));
		assertEquals("x,排序类型不支持！", failure(() -> fav.sortFavorites(u, "x", new String[] { r2 })));

		// Removal keeps the relative order of the rest. Removing an id that is no longer a
		// favourite fails.
		fav.removeFavorites(u, new String[] { r1 });
		assertEquals(List.of("r2", "r4", "r3"), favourites(u));
		assertEquals("r1,未收藏，无法取消收藏！", failure(() -> fav.removeFavorites(u, new String[] { r1 })));
	}

	@Test
	public void updateRoleResReplacesOneSystemOnly() {
		String role = UniqueIdUtil.getId();
		RoleResourceRepository links = bean(RoleResourceRepository.class);
		// Links are grouped per role and system key: replacing the set for s with c drops a and b,
		// while the separate app set keeps x.
		RoleResource sys = links.newInstance(new RoleResourcePo(role, null, "s"));
		sys.updateRoleRes(new String[] { "a", "b" });
		links.newInstance(new RoleResourcePo(role, null, "app")).updateRoleRes(new String[] { "x" });
		sys.updateRoleRes(new String[] { "c" });
		assertEquals(List.of("c"), Arrays.asList(links.getResourceIds(role, "s")));
		assertEquals(List.of("x"), Arrays.asList(links.getResourceIds(role, "app")));
	}

	/**
	 * Saves a subsystem with a fresh alias. The test below uses save for both insert and update.
	 */
	static SubSystemPo sys(String parentId) {
		SubSystemPo po = new SubSystemPo();
		po.setAlias(UniqueIdUtil.getId());
		po.setParentId(parentId);
		bean(SubSystemRepository.class).newInstance(po).save();
		return po;
	}

	@Test
	public void subSystemsSaveWithPathsRefuseDuplicateAliasAndDelete() {
		SubSystemRepository repo = bean(SubSystemRepository.class);
		// The current user is set only while creating, so the recorded creator is "creator". It is
		// cleared afterwards so it does not carry into later code.
		ContextUtil.setCurrentUserId("creator");
		// root's parent id matches no subsystem, yet its path is just its own id.
		SubSystemPo root = sys("nowhere"), child = sys(root.getId()), grandchild = sys(child.getId()), other = sys(root.getId());
		ContextUtil.setCurrentUserId(null);
		assertEquals(root.getId(), repo.get(root.getId()).getPath());
		// Subsystem paths have no trailing dot, unlike party entity paths.
		assertEquals(root.getId() + "." + child.getId() + "." + grandchild.getId(), repo.get(grandchild.getId()).getPath());

		// Saving an existing row takes the new name but keeps the stored creator and creation
		// time, ignoring the values set on the object.
		SubSystemPo update = repo.get(child.getId());
		Date created = update.getCreateTime();
		update.setName("renamed");
		update.setCreatorId("someone");
		update.setCreateTime(new Date(0));
		repo.newInstance(update).save();
		SubSystemPo saved = repo.get(child.getId());
		assertEquals("renamed/creator/" + created, saved.getName() + "/" + saved.getCreatorId() + "/" + saved.getCreateTime());

		// A new subsystem that reuses an existing alias is refused.
		SubSystemPo dup = new SubSystemPo();
		dup.setAlias(other.getAlias());
		assertEquals("系统别名已经存在，请重新输入!", failure(() -> repo.newInstance(dup).save()));

		// A non-cascading delete removes only other. A cascading delete of child also removes
		// grandchild, leaving root.
		repo.newInstance().deleteByIds(new String[] { other.getId() }, false);
		assertNull(repo.get(other.getId()));
		repo.newInstance().deleteByIds(new String[] { child.getId() }, true);
		assertEquals(List.of(root.getId()), Stream.of(root, child, grandchild).map(p -> repo.get(p.getId())).filter(p -> p != null)
				.map(SubSystemPo::getId).collect(Collectors.toList()));
		// A null parent also works, and a cascading delete that lists both a parent and its child
		// removes both without failing.
		SubSystemPo top = sys(null), t1 = sys(top.getId());
		repo.newInstance().deleteByIds(new String[] { top.getId(), t1.getId() }, true);
		assertEquals(List.of(), Stream.of(top, t1).map(p -> repo.get(p.getId())).filter(p -> p != null).collect(Collectors.toList()));
	}
}
