/*
 * Exercises the category module: dictionary types and entries imported from XML under a category,
 * an owner resolved from an account, cascading deletes of entries and types, and XML import, save,
 * sort and cascade delete of plain types. Static helpers create a category row, wrap XML text as a
 * UTF-8 stream, and look up a type by category and type key or an entry by type id and key. Each
 * test builds its keys with UniqueIdUtil, so rows from other tests on the same tables never match.
 * Several assertions join path, depth, leaf flag and owner into one string, so one comparison
 * checks several columns at once.
 */
package com.lc.ibps.common.cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lc.ibps.TestBase;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBException;

import org.junit.Test;

public class CatTest extends TestBase {

	/**
	 * The repository assigns the id during create, and the helper reads it back from the same po
	 * object.
	 */
	static String category(String key) {
		CategoryPo po = new CategoryPo();
		po.setCategoryKey(key);
		bean(CategoryRepository.class).newInstance(po).create();
		return po.getId();
	}

	/**
	 * Encoding as UTF-8 keeps the bytes independent of the platform's default charset.
	 */
	static ByteArrayInputStream xml(String xml) {
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}

	static Dictionary dict() {
		return bean(DictionaryRepository.class).newInstance();
	}

	static TypePo type(String categoryKey, String typeKey) {
		return bean(TypeRepository.class).getByCategoryKeyAndTypeKey(categoryKey, typeKey);
	}

	static DictionaryPo entry(TypePo type, String key) {
		return bean(DictionaryRepository.class).getByTypeIdKey(type.getId(), key);
	}

	/** A wrapper holding type k1 (type k2 below it; entries a > a1 and b), names suffixed with n. */
	static void importDict(String pid, String k, String n, boolean cover) {
		// The outer typeDict only wraps; the inner one is type k1 with sn 1, holding child type k2
		// (owner '0') and entries a (with child a1) and b.
		String dic = CategoryConstants.CAT_DIC.key();
		try {
			// Only the names of T and A carry n, so a second import with n "x" shows whether cover
			// rewrote rows: T and A stay as they are without cover, and become Tx and Ax with it.
			dict().importDict(xml("<typeDict><typeDict typeKey='" + k + "1' categoryKey='" + dic + "' name='T" + n + "' sn='1'>"
					+ "<typeDict typeKey='" + k + "2' categoryKey='" + dic + "' name='U' owner='0'/>"
					+ "<dict key='a' name='A" + n + "' sn='1'><dict key='a1' name='A1'/></dict><dict key='b' name='B' sn='2'/>"
					+ "</typeDict></typeDict>"), pid, cover);
		} catch (UnsupportedEncodingException | JAXBException e) {
			// The checked exceptions are wrapped so the helper can be called inside the lambdas
			// given to failure.
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void dictionaryImportUnderCategoryAndType() {
		String dic = CategoryConstants.CAT_DIC.key(), c = category(dic), k = UniqueIdUtil.getId();
		importDict(c, k, "", false);
		TypePo t1 = type(dic, k + "1"), t2 = type(dic, k + "2");
		// k1 sits directly under category c, so its path is c.<k1 id> at depth 2; it is not a leaf
		// because k2 is below it, and with no owner attribute it gets owner 0.
		assertEquals(c + "." + t1.getId() + " 2 N 0", t1.getPath() + " " + t1.getDepth() + " " + t1.getIsLeaf() + " " + t1.getOwnerId());
		// k2's parent is k1 and its path extends k1's path, at depth 3; it is a leaf and takes
		// owner 0 from its attribute.
		assertEquals(t1.getId() + " " + t1.getPath() + "." + t2.getId() + " 3 Y 0",
				t2.getParentId() + " " + t2.getPath() + " " + t2.getDepth() + " " + t2.getIsLeaf() + " " + t2.getOwnerId());
		// Both lookups go through t1, so the nested entry a1 is stored under k1's type id; its
		// parent id is entry a, while a's parent id is the type id itself.
		DictionaryPo a = entry(t1, "a"), a1 = entry(t1, "a1");
		assertEquals(t1.getId() + " " + a.getId(), a.getParentId() + " " + a1.getParentId());

		importDict(c, k, "x", false);
		assertEquals("T A", type(dic, k + "1").getName() + " " + entry(t1, "a").getName());
		importDict(c, k, "x", true);
		assertEquals("Tx Ax", type(dic, k + "1").getName() + " " + entry(t1, "a").getName());
		// A parent id that names no category is refused with the expected message before anything
		// is written.
		assertEquals("请选择父节点！", failure(() -> importDict("nope", UniqueIdUtil.getId(), "", false)));

		// A hand-built entry with key b on k1 duplicates the imported b, so create is refused with
		// a message naming the type id and the key.
		DictionaryPo copy = new DictionaryPo();
		copy.setTypeId(t1.getId());
		copy.setKey("b");
		Dictionary d = dict();
		d.setData(copy);
		assertEquals("分类【" + t1.getId() + "】、对照码【b】已存在", failure(d::create));
	}

	@Test
	public void dictionaryOwnerGivenAsAccountBecomesTheUserId() throws Exception {
		String acc = UniqueIdUtil.getId(), k = UniqueIdUtil.getId(), dic = CategoryConstants.CAT_DIC.key();
		PartyUserPo user = new PartyUserPo();
		user.setAccount(acc);
		user.setPassword("pw");
		// The user has to exist before the import, because the owner attribute holds the account
		// and the stored owner is expected to be that user's id.
		bean(PartyUserRepository.class).newInstance(user).create();
		dict().importDict(xml("<typeDict typeKey='" + k + "' categoryKey='" + dic + "' name='T' owner='" + acc + "'/>"), category(dic), false);
		assertEquals(user.getId(), type(dic, k).getOwnerId());
	}

	@Test
	public void dictionaryAndDictTypeDeletes() {
		String dic = CategoryConstants.CAT_DIC.key(), c = category(dic), k = UniqueIdUtil.getId();
		importDict(c, k, "", false);
		TypePo t1 = type(dic, k + "1");
		DictionaryPo a1 = entry(t1, "a1");
		// Deleting entry a by cascade also removes its child a1, which leaves only b on the type.
		dict().delCascadeById(entry(t1, "a").getId());
		assertNull(bean(DictionaryRepository.class).get(a1.getId()));
		assertEquals(1, bean(DictionaryRepository.class).getByTypeId(t1.getId()).size());
		// delByTypeId clears the remaining entries but leaves the type, so the re-import below
		// refills the same type k1.
		dict().delByTypeId(t1.getId());
		assertEquals(0, bean(DictionaryRepository.class).getByTypeId(t1.getId()).size());

		importDict(c, k, "", false);
		// Cascade-deleting type k1 also removes child type k2 and k1's entries.
		bean(TypeRepository.class).newInstance().delCascadeById(t1.getId());
		assertNull(type(dic, k + "2"));
		assertEquals(0, bean(DictionaryRepository.class).getByTypeId(t1.getId()).size());
	}

	@Test
	public void typesImportSaveSortAndCascadeDelete() throws Exception {
		String key = UniqueIdUtil.getId(), c = category(key);
		Type domain = bean(TypeRepository.class).newInstance();
		// Type r with child s is imported directly under category c, with u1 recorded as creator.
		domain.importXml(xml("<type typeKey='r' name='R'><type typeKey='s' name='S'/></type>"), c, "u1");
		// The isCate wrapper holds a type with only typeKey r, which matches the existing r, so
		// new type t is added below it and not as a second r.
		domain.importXml(xml("<type isCate='1'><type typeKey='r'><type typeKey='t' name='T'/></type></type>"), c, "u1");
		TypePo r = type(key, "r"), s = type(key, "s"), t = type(key, "t");
		// Paths of these types end with a dot, for example c.<r id>. for r, and each child appends
		// its id and a dot to its parent's path.
		assertEquals(c + "." + r.getId() + ". " + r.getId() + " Y u1", r.getPath() + " " + s.getParentId() + " " + s.getIsLeaf() + " " + s.getCreateBy());
		assertEquals(r.getPath() + t.getId() + ".", t.getPath());
		// When the given parent id is a type id (r) and not the category, the imported type u goes
		// below r.
		domain.importXml(xml("<type typeKey='u' name='U'/>"), r.getId(), "u1");
		TypePo u = type(key, "u");
		assertEquals(r.getPath() + u.getId() + ".", u.getPath());

		TypeVo vo = new TypeVo();
		vo.setCategoryKey(key);
		vo.setParentId(s.getId());
		vo.setPath(s.getPath());
		vo.setName("V");
		vo.setTypeKey("v");
		assertEquals("添加分类成功", domain.saveType(vo));
		TypePo v = type(key, "v");
		// v goes under s at depth 3 with struType 1 because vo sets none, and s stops being a
		// leaf.
		assertEquals(s.getPath() + v.getId() + ". 3 1 N", v.getPath() + " " + v.getDepth() + " " + v.getStruType() + " " + type(key, "s").getIsLeaf());
		// The same vo is passed again with parentId r and struType 2, and the test expects the row
		// found by key v2 to keep parent s.
		vo.setParentId(r.getId());
		vo.setName("V2");
		vo.setTypeKey("v2");
		vo.setStruType("2");
		domain.saveType(vo);
		v = type(key, "v2");
		assertEquals("V2 2 " + s.getId(), v.getName() + " " + v.getStruType() + " " + v.getParentId());

		// sortSave numbers the ids by their position in the array, starting at 1: t gets 1 and s
		// gets 2.
		domain.sortSave(new String[] { t.getId(), s.getId() });
		assertEquals("1 2", type(key, "t").getSn() + " " + type(key, "s").getSn());

		domain.delCascadeById(v.getId());
		assertEquals("Y", type(key, "s").getIsLeaf());
		// Deleting r cascades to s, t and u, so no type row is left for this category key.
		domain.delCascadeById(r.getId());
		assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM CAT_TYPE WHERE CATEGORY_KEY_ = ?", Integer.class, key).intValue());
	}
}
