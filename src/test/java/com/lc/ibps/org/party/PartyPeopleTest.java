/*
 * Exercises employees, users and subsystem queries end to end. Employees are built with emp or
 * created with linked positions, roles, attributes and groups through the cascading staff helper,
 * then changed through the PartyEmployee domain object. Results are read back both through
 * repositories and from raw tables. The static import reuses PartyTest's helpers such as id,
 * party, pos, role, entities and attr. held and rels condense a user's role, attribute and group
 * rows and their relation rows into a comma string and a set, so one assertion covers several
 * tables.
 */
package com.lc.ibps.org.party;

import static com.lc.ibps.org.party.PartyTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lc.ibps.TestBase;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;
import com.lc.ibps.org.auth.service.impl.SubSysQueryServiceImpl;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.*;
import com.lc.ibps.org.party.persistence.vo.*;
import com.lc.ibps.org.party.repository.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

public class PartyPeopleTest extends TestBase {

	static PartyEmployeeRepository emps() { return bean(PartyEmployeeRepository.class); }
	static PartyEmployee domain() { return emps().newInstance(); }

	/**
	 * Builds an unsaved employee named n with no parent.
	 */
	static PartyEmployeePo emp(String account, String email) {
		PartyEmployeePo po = party(new PartyEmployeePo(), null);
		po.setAccount(account);
		po.setEmail(email);
		return po;
	}

	/** An employee created by cascade with a user of password "pw"; returns its id. */
	static String staff(String account, PartyEmployeeVo vo) {
		// The vo is changed in place: its user is replaced each call, so a reused vo carries the
		// latest account's user.
		PartyUserPo user = new PartyUserPo();
		user.setAccount(account);
		user.setPassword("pw");
		vo.setUser(user);
		PartyEmployeePo po = emp(account, null);
		emps().newInstance(po).createByCascade(vo);
		return po.getId();
	}

	/**
	 * Position link for a cascade: main marks the main post and principal marks the principal
	 * flag.
	 */
	static PartyPositionVo posVo(String id, boolean main, boolean principal) {
		PartyPositionVo vo = new PartyPositionVo();
		vo.setId(id);
		vo.setIsMainPost(main);
		vo.setIsPrincipal(principal);
		return vo;
	}

	/**
	 * Every returned role link shares one canDelete value. The cascade test expects links with
	 * canDelete false to be left out when the employee is created.
	 */
	static List<PartyRoleVo> roleVos(boolean canDelete, String... ids) {
		return List.of(ids).stream().map(id -> {
			PartyRoleVo vo = new PartyRoleVo();
			vo.setId(id);
			vo.setCanDelete(canDelete);
			return vo;
		}).collect(Collectors.toList());
	}

	static String group() {
		PartyGroupPo po = new PartyGroupPo();
		bean(PartyGroupRepository.class).newInstance(po).create();
		return po.getId();
	}

	/**
	 * Comma-joins a one-column string result; no rows give "".
	 */
	static String str(String sql, Object... args) {
		return String.join(",", jdbc().queryForList(sql, String.class, args));
	}

	/** Roles, attribute ids and groups the user holds. */
	static String held(String u) {
		// The numbered ?1 lets one argument serve all three selects.
		return str("SELECT ROLE_ID_ FROM PARTY_USER_ROLE WHERE USER_ID_ = ?1 UNION ALL SELECT ATTR_ID_ FROM PARTY_ATTR_VALUE WHERE PARTY_ID_ = ?1"
				+ " UNION ALL SELECT GROUP_ID_ FROM PARTY_USER_GROUP WHERE USER_ID_ = ?1", u);
	}

	static Set<String> rels(String u) {
		// Relations where the user is the sub party, as biz:mainId, e.g. mainPost:p1. It is a set,
		// so order does not matter.
		return new HashSet<>(jdbc().queryForList("SELECT CONCAT(BIZ_, ':', MAIN_PID_) FROM PARTY_REL WHERE SUB_PID_ = ?", String.class, u));
	}

	/**
	 * Account and email from the uniqueness table, separated by a space.
	 */
	static String unique(String id) { return str("SELECT CONCAT(ACCOUNT_, ' ', EMAIL_) FROM PARTY_UNIQUE WHERE ID_ = ?", id); }
	/**
	 * Status, followed by lock mode, lock length in minutes and the lock time's seconds when a
	 * limit row exists for the account. E.g. a 30-minute lock in mode m gives "locked m300", where
	 * the final 0 is the seconds.
	 */
	static String state(String u) { return emps().get(u).getStatus() + str("SELECT CONCAT(' ', LOCK_MODE_, DATEDIFF('MINUTE', LOCK_TIME_, UNLOCK_TIME_), SECOND(LOCK_TIME_))"
			+ " FROM PARTY_USER_LIMIT WHERE ACCOUNT_ = (SELECT ACCOUNT_ FROM PARTY_USER WHERE ID_ = ?)", u); }

	@Test
	public void employeesAreUniqueAndKeepEntityAndUniqueRowInStep() {
		// The entity alias is expected to be the account. Account and email must each be unique
		// across employees.
		String acc = id(), mail = id();
		PartyEmployeePo po = emp(acc, mail);
		emps().newInstance(po).create();
		String u = po.getId();
		assertEquals(acc + " " + acc + " " + mail, entities().get(u).getAlias() + " " + unique(u));
		assertEquals("账号【" + acc + "】已存在", failure(() -> emps().newInstance(emp(acc, null)).create()));
		assertEquals("邮箱【" + mail + "】已存在", failure(() -> emps().newInstance(emp(id(), mail)).create()));
		// Renaming and changing the account also rewrite the entity's name and alias and the
		// uniqueness row, while the email stays.
		PartyEmployeePo stored = emps().get(u);
		stored.setName("renamed");
		stored.setAccount(acc + "x");
		emps().newInstance(stored).update();
		assertEquals("renamed " + acc + "x " + acc + "x " + mail, entities().get(u).getName() + " " + entities().get(u).getAlias() + " " + unique(u));
	}

	@Test
	public void cascadesSaveAndRemovesDropUserLinks() {
		// Position "gone" does not exist and leaves no trace. r2 is marked not deletable and is
		// not linked. The expected order p2,p1 is how getPositions reports them.
		String p1 = pos("0").getId(), p2 = pos("0").getId(), r1 = role("0").getId(), r2 = role("0").getId();
		PartyUserGroupPo group = new PartyUserGroupPo();
		group.setGroupId(group());
		PartyEmployeeVo vo = new PartyEmployeeVo();
		vo.setPositionVoList(List.of(posVo(p1, true, true), posVo(p2, false, false), posVo("gone", false, false)));
		vo.setRoleVoList(List.of(roleVos(true, r1).get(0), roleVos(false, r2).get(0)));
		vo.setAttrValueVoList(List.of(attr("a", "v")));
		vo.setUserGroupPoList(List.of(group));
		String u = staff(id(), vo);
		assertEquals(p2 + "," + p1 + " " + r1 + ",a," + group.getGroupId(), emps().get(u).getPositions() + " " + held(u));
		assertEquals(Set.of("mainPost:" + p1, "principal:" + p1, "userRole:" + r1), rels(u));

		// The update replaces the links: principal stays on p1, main post moves to p2, r1 is
		// swapped for r2, and null attribute and group lists clear those rows.
		vo.setPositionVoList(List.of(posVo(p1, false, true), posVo(p2, true, false)));
		vo.setRoleVoList(roleVos(true, r2));
		vo.setAttrValueVoList(null);
		vo.setUserGroupPoList(null);
		emps().newInstance(emps().get(u)).updateByCascade(vo);
		assertEquals(p2 + "," + p1 + " " + r2, emps().get(u).getPositions() + " " + held(u));
		assertEquals(Set.of("principal:" + p1, "mainPost:" + p2, "userRole:" + r2), rels(u));

		// removeByIds marks the employee deleted instead of dropping the row, and clears its org,
		// positions, links, uniqueness row and relations. The unknown id "nobody" is skipped.
		domain().removeByIds(u, "nobody");
		PartyEmployeePo gone = emps().get(u);
		assertEquals(List.of("deleted", "", "", "", Set.of()), List.of(gone.getStatus(), gone.getGroupID() + gone.getPositions(), held(u), unique(u), rels(u)));

		// removeRelByIds drops the links and relations and also removes the entity row.
		vo.setRoleVoList(roleVos(true, r1));
		String other = staff(id(), vo);
		domain().removeRelByIds(other);
		assertEquals(List.of("", Set.of()), List.of(held(other), rels(other)));
		assertNull(entities().get(other));
	}

	@Test
	public void positionsAndOrgsTakeTheirRolesAlong() {
		// p1 carries role r1 and the org carries r2, so assigning the user to them is expected to
		// grant those roles too.
		String r1 = role("0").getId(), r2 = role("0").getId(), r3 = role("0").getId(), p2 = pos("0").getId(), p3 = pos("0").getId();
		PartyPositionPo p1 = party(new PartyPositionPo(), "0");
		p1.setRelRoles(r1);
		positions().newInstance(p1).create();
		PartyOrgPo org = party(new PartyOrgPo(), "0");
		org.setRoleIDs(r2);
		orgs().newInstance(org).create();
		String u = staff(id(), new PartyEmployeeVo());
		PartyEmployee d = domain();
		d.addPositionInfo(u, new String[] { p1.getId(), p2 });
		// "nobody" in the user list is skipped, as is the empty item in the comma-separated role
		// string.
		d.addUsertoPos(p2, new String[] { u, "nobody" });
		d.addUsertoPos(p3, new String[] { u });
		d.addRole(u, r1 + ",," + r2 + "," + r3);
		d.assignMainPost(p1.getId(), u);
		assertEquals(p1.getId() + "," + p2 + "," + p3 + " " + r1 + "," + r2 + "," + r3, emps().get(u).getPositions() + " " + held(u));
		// Leaving p1 takes away r1, which came with it, even though r1 was also added directly.
		d.removePositionInfo(p1.getId(), new String[] { u });
		assertEquals(p2 + "," + p3 + " " + r2 + "," + r3, emps().get(u).getPositions() + " " + held(u));
		assertEquals(Set.of("userRole:" + r2, "userRole:" + r3), rels(u));

		// Removing the org clears the group id and takes r2 with it; r3 stays.
		d.addOrg(u, org.getId());
		assertEquals(org.getId(), emps().get(u).getGroupID());
		d.removeOrgInfo(org.getId(), new String[] { u });
		assertEquals(" " + r3, emps().get(u).getGroupID() + " " + held(u));
		// removePosInfo takes a comma list and skips unknown ids. Removing p1 again takes r1 with
		// it.
		d.addPositionInfo(u, new String[] { p2, p1.getId() });
		d.addRole(u, r1);
		d.removePosInfo(u, p2 + ",gone," + p1.getId());
		assertEquals(" " + r3, emps().get(u).getPositions() + " " + held(u));
	}

	@Test
	public void employeeRelationsRolesAndGroupsAddAndRemove() {
		// The relation targets p, p2, o and m are bare ids that are never created as parties; only
		// g is a stored group.
		String u = staff(id(), new PartyEmployeeVo()), p = id(), p2 = id(), o = id(), m = id(), r = id(), g = group();
		PartyEmployee d = domain();
		// A second main post replaces the first, so only mainPost:p2 remains.
		d.assignMainPost(p, u);
		d.assignMainPost(p2, u);
		d.assignPrincipal(p, u);
		d.addManager(o, new String[] { u });
		d.addUnder(m, new String[] { u });
		// A duplicate under relation is refused.
		assertEquals("所选用户已存在，请重新选择！", failure(() -> d.addUnder(m, new String[] { u })));
		d.addRole(u, r);
		// Unknown group ids are skipped and a repeated group is not added twice, so held shows g
		// once.
		d.addGroup(u, g + ",nogroup");
		d.addGroup(u, g);
		assertEquals(Set.of("mainPost:" + p2, "principal:" + p, "orgManager:" + o, "under:" + m, "userRole:" + r), rels(u));
		assertEquals(r + "," + g, held(u));
		d.removeMainPost(p2, u);
		d.removePrincipal(p, u);
		d.removeManager(o, new String[] { u });
		d.removeUnder(m, new String[] { u });
		d.removeRole(u, r);
		d.removeGroup(u, g);
		assertEquals(List.of(Set.of(), ""), List.of(rels(u), held(u)));
	}

	@Test
	public void statusDisableLockAndUnlock() {
		String acc = id(), u = staff(acc, new PartyEmployeeVo());
		PartyEmployee d = domain();
		// Locking writes a limit row. Unlocking accepts a comma list, skips unknown ids and
		// removes the row, so the state is just the status again.
		d.disable(u);
		assertEquals("disabled", state(u));
		d.lock(u, "m", 30);
		assertEquals("locked m300", state(u));
		d.unlock("nobody," + u);
		assertEquals("actived", state(u));
		d.lockByAccount(acc, "a", 5);
		assertEquals("locked a50", state(u));
		d.unlockByAccount("nobody," + acc);
		assertEquals("actived", state(u));
		// An unknown user id or account is refused with the same message.
		assertEquals(List.of("用户不存在", "用户不存在", "用户不存在"),
				List.of(failure(() -> d.disable("nobody")), failure(() -> d.lock("nobody", "m", 1)), failure(() -> d.lockByAccount("nobody", "m", 1))));
	}

	@Test
	public void usersStoreHashedPasswords() {
		PartyUserRepository users = bean(PartyUserRepository.class);
		PartyUserPo user = new PartyUserPo();
		user.setAccount(id());
		user.setPassword("pw");
		user.setIsSuper("N");
		users.newInstance(user).create();
		// Fixed value expected as the stored password for "pw". dataCheck is the SHA-256 of
		// account, stored password and the isSuper flag, joined together.
		String sha = "30c952fab122c3f9759f02a6d95c3758b246b4fee239957b2d4fee46e26170c4";
		assertEquals(sha + " " + EncryptUtil.encryptSha256(user.getAccount() + sha + "N"), users.get(user.getId()).getPassword() + " " + users.get(user.getId()).getDataCheck());
		// A plain update leaves the stored password unchanged. Only updatePassword stores
		// encryptSha256 of the new text.
		user.setPassword("new");
		users.newInstance(user).update();
		assertEquals(sha, users.get(user.getId()).getPassword());
		user.setPassword("new");
		users.newInstance(user).updatePassword();
		assertEquals(EncryptUtil.encryptSha256("new"), users.get(user.getId()).getPassword());
	}

	static SubSystemPo sys(String parentId) {
		SubSystemPo po = new SubSystemPo();
		po.setAlias(id());
		po.setParentId(parentId);
		bean(SubSystemRepository.class).newInstance(po).save();
		return po;
	}

	/**
	 * Ids from a JSON array of subsystems, sorted so comparisons ignore order.
	 */
	static List<String> ids(String json) {
		return JacksonUtil.getDTOList(json, SubSystemPo.class).stream().map(SubSystemPo::getId).sorted().collect(Collectors.toList());
	}

	@Test
	public void partyServicesAndSubsystemQueriesFollowUserRoles() {
		// s2 sits under s1. r0 belongs to no subsystem, so its subsystem alias is expected to be
		// null.
		SubSystemPo s1 = sys("0"), s2 = sys(s1.getId());
		String acc = id(), r1 = role(s1.getId()).getId(), r2 = role(s1.getId()).getId(), r3 = role(s2.getId()).getId(), r0 = role("0").getId();
		PartyEmployeeVo vo = new PartyEmployeeVo();
		vo.setRoleVoList(roleVos(true, r1, r2, r3, r0));
		String u = staff(acc, vo);
		assertEquals(u, bean(IPartyUserService.class).getByAccount(acc).getUserId());
		assertNull(bean(IPartyUserService.class).getByAccount("nobody"));
		assertEquals(Set.of(r1 + s1.getAlias(), r2 + s1.getAlias(), r3 + s2.getAlias(), r0 + null), DefaultPartyRolePo
				.fromJsonArrayString(bean(IPartyRoleService.class).findByUserAccountJson(acc)).stream().map(r -> r.getId() + r.getSubSystemAlias()).collect(Collectors.toSet()));

		SubSysQueryServiceImpl service = bean(SubSysQueryServiceImpl.class);
		// Subsystems the user reaches through its roles. With true and a null user the result
		// equals findAll.
		assertEquals(List.of(s1.getId(), s2.getId()), ids(service.getSubsystemListByUser(false, acc)));
		assertEquals(service.findAll(), service.getSubsystemListByUser(true, null));
		assertEquals(true, ids(service.findAll()).containsAll(List.of(s1.getId(), s2.getId())));
		// From a list holding s1 and its child s2, only s2 is expected back.
		assertEquals(List.of(s2.getId()), ids(service.getFilterParent("[" + service.get(s1.getId()) + "," + service.getByAlias(s2.getAlias()) + "]")));
		// getRoot of s1 gives s1. For an unknown id it gives an object whose id is the id passed.
		assertEquals(s1.getAlias() + " none", JacksonUtil.getDTO(service.getRoot(s1.getId()), SubSystemPo.class).getAlias() + " "
				+ JacksonUtil.getDTO(service.getRoot("none"), SubSystemPo.class).getId());
		assertEquals(true, service.query(new QueryFilter().addParam("alias", s2.getAlias())).contains("\"alias\":\"" + s2.getAlias() + "\""));
		// Every lookup of an unknown id, alias or user is expected to return null, so nothing
		// survives the filter.
		assertEquals(List.of(), Stream.of(service.get("none"), service.getByAlias("none"), service.query(new QueryFilter().addParam("alias", "none")),
				service.getSubsystemListByUser(false, "nobody")).filter(s -> s != null).collect(Collectors.toList()));
	}
}
