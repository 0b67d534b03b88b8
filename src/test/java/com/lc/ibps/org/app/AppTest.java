/*
 * Tests application resources, whose path is the chain of ids from the top down joined by dots; a
 * resource under parent "0" has its own id as path. Tests cover paths through create, update,
 * sort, move and delete, XML import with and without cover and re-import of an export, and
 * per-user favourites with sn numbering and four sort moves. Helpers create a resource under a
 * parent id and reload a stored path or the imported menu pair as a compact string.
 */
package com.lc.ibps.org.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lc.ibps.TestBase;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.org.app.domain.AppResFavorites;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppResFavoritesRepository;
import com.lc.ibps.org.app.repository.AppresRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class AppTest extends TestBase {

	static AppresRepository repo() {
		return bean(AppresRepository.class);
	}

	static AppresPo res(String name, String parentId) {
		AppresPo po = new AppresPo();
		po.setName(name);
		po.setParentId(parentId);
		repo().newInstance(po).create();
		return po;
	}

	static String path(AppresPo po) {
		return repo().get(po.getId()).getPath();
	}

	@Test
	public void resourcesKeepPathsThroughCreateUpdateSortMoveAndDelete() {
		// The tree is r > a > c > d, and t is a second top-level resource.
		AppresPo r = res("r", "0"), a = res("a", r.getId()), c = res("c", a.getId()), d = res("d", c.getId()), t = res("t", "0");
		assertEquals(r.getId(), path(r));
		assertEquals(r.getId() + "." + a.getId() + "." + c.getId(), path(c));

		// Changing the parent and updating rewrites the path: c becomes t.c.
		c.setParentId(t.getId());
		repo().newInstance(c).update();
		assertEquals(t.getId() + "." + c.getId(), path(c));
		// c goes back under a, so later steps start from r > a > c > d again.
		c.setParentId(a.getId());
		repo().newInstance(c).update();

		// saveSort numbers the ids by array position starting at 1, so r gets sn 2.
		repo().newInstance().saveSort(new String[] { t.getId(), r.getId() });
		assertEquals(Integer.valueOf(2), repo().get(r.getId()).getSn());

		// Moving a under t also rewrites the paths below it, so d's path becomes t.a.c.d.
		repo().newInstance(repo().get(a.getId())).move(t.getId());
		assertEquals(t.getId(), repo().get(a.getId()).getParentId());
		assertEquals(t.getId() + "." + a.getId() + "." + c.getId() + "." + d.getId(), path(d));

		// With false, only a is deleted; its child c moves up to a's parent t, and d's path drops
		// a's id.
		repo().newInstance().deleteById(a.getId(), false);
		assertNull(repo().get(a.getId()));
		assertEquals(t.getId(), repo().get(c.getId()).getParentId());
		assertEquals(t.getId() + "." + c.getId() + "." + d.getId(), path(d));

		// With true, t is deleted with everything below it, which leaves only r.
		repo().newInstance().deleteById(t.getId(), true);
		assertEquals(List.of(r.getId()), List.of(r, t, c, d).stream().filter(p -> repo().get(p.getId()) != null).map(AppresPo::getId).collect(Collectors.toList()));
	}

	/**
	 * The outer appres only wraps menu m (alias m, sn 3) with its child m1.
	 */
	static String xml(String name) {
		return "<appres><appres><alias>m</alias><name>" + name + "</name><sn>3</sn>"
				+ "<appres><alias>m1</alias><name>m1</name></appres></appres></appres>";
	}

	static String tree(String system) {
		AppresPo m = repo().findBySystemIdAlias(system, "m"), m1 = repo().findBySystemIdAlias(system, "m1");
		// The string is m's name, sn and parent id, then m1's name and whether m1's path is m's
		// path plus "." and m1's id, for example old30/m1true.
		return m.getName() + m.getSn() + m.getParentId() + "/" + m1.getName() + (m1.getPath().equals(m.getPath() + "." + m1.getId()));
	}

	@Test
	public void importWithAndWithoutCoverAndExportReimports() throws Exception {
		String sys = UniqueIdUtil.getId(), copy = UniqueIdUtil.getId();
		Appres appres = repo().newInstance();
		// The parent id passed is "x", yet the test expects m to be stored with parent 0.
		appres.importRes(xml("old"), sys, "x", false);
		assertEquals("old30/m1true", tree(sys));
		// Without cover, the existing m keeps the name "old"; with cover, it becomes "new".
		appres.importRes(xml("new"), sys, "0", false);
		assertEquals("old30/m1true", tree(sys));
		appres.importRes(xml("new"), sys, "0", true);
		assertEquals("new30/m1true", tree(sys));

		// loadXml exports m's subtree, and importing it into another system rebuilds the same tree
		// there.
		repo().newInstance().importRes(repo().loadXml(sys, "m"), copy, "0", false);
		assertEquals("new30/m1true", tree(copy));
	}

	static List<String> favourites(String user) {
		return repo().queryByFavorites(new QueryFilter().addParam("currentUserId", user)).stream().map(AppresPo::getName).collect(Collectors.toList());
	}

	@Test
	public void favouritesSaveRemoveAndSort() {
		String u = UniqueIdUtil.getId();
		String r1 = res("r1", "0").getId(), r2 = res("r2", "0").getId(), r3 = res("r3", "0").getId(), r4 = res("r4", "0").getId();
		AppResFavorites fav = bean(AppResFavoritesRepository.class).newInstance();
		fav.saveFavorites(u, new String[] { r1, r2 });
		fav.saveFavorites(u, new String[] { r3, r4 });
		// The second save continues numbering, so r3 and r4 get sn 3 and 4.
		assertEquals(List.of(1, 2, 3, 4), jdbc().queryForList("SELECT SN_ FROM ORG_APPRES_FAVORITES WHERE CREATE_BY_ = ? ORDER BY SN_", Integer.class, u));
		assertEquals("请选择需要收藏的菜单", failure(() -> fav.saveFavorites(u, new String[0])));
		// Saving nothing, or a resource already saved, is refused with a message; the second
		// message names r2.
		assertEquals("r2,已收藏，无法重复收藏！", failure(() -> fav.saveFavorites(u, new String[] { r2 })));

		// up swaps r3 with the item before it; down swaps r1 with the one after it; first moves r2
		// to the front; last moves r3 to the end.
		fav.sortFavorites(u, "up", new String[] { r3 });
		assertEquals(List.of("r1", "r3", "r2", "r4"), favourites(u));
		fav.sortFavorites(u, "down", new String[] { r1 });
		assertEquals(List.of("r3", "r1", "r2", "r4"), favourites(u));
		fav.sortFavorites(u, "first", new String[] { r2 });
		assertEquals(List.of("r2", "r3", "r1", "r4"), favourites(u));
		fav.sortFavorites(u, "last", new String[] { r3 });
		assertEquals(List.of("r2", "r1", "r4", "r3"), favourites(u));
		// r2 is first and r3 is last, so these moves are refused, as is an unknown sort type.
		assertEquals("已经是第一条，无法再移动！", failure(() -> fav.sortFavorites(u, "up", new String[] { r2 })));
		assertEquals("已经是最后一条，无法再移动！", failure(() -> fav.sortFavorites(u, "down", new String[] { r3 })));
		assertEquals("x,排序类型不支持！", failure(() -> fav.sortFavorites(u, "x", new String[] { r2 })));

		// Removing r1 keeps the others in order, and removing it a second time is refused.
		fav.removeFavorites(u, new String[] { r1 });
		assertEquals(List.of("r2", "r4", "r3"), favourites(u));
		assertEquals("r1,未收藏，无法取消收藏！", failure(() -> fav.removeFavorites(u, new String[] { r1 })));
	}
}
