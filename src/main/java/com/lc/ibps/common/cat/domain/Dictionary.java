/*
 * Prototype-scoped domain object for dictionary entries. It enforces a unique key per type and
 * implements cascading deletes and XML import. `importDict` parses the stream into a `TypeDictXml`
 * tree, and `createTypeDict`/`createSub` recurse over nested type nodes, creating them or, when
 * cover is true, updating them. `createDict`/`createSubDict` then recurse over each type's
 * entries. Entries are saved through this instance's own `setData`/`create`/`update`, so its data
 * changes with every entry; types go through a fresh `Type` instance per node.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Dom4jUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.common.cat.persistence.dao.DictionaryDao;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.DictXml;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;
import com.lc.ibps.common.cat.persistence.model.TypeDictXml;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：数据字典 domain接口
 * </pre>
 */
@Transactional
@Scope("prototype")
public class Dictionary extends AbstractDomain<String, DictionaryPo> {

	@Resource
	private DictionaryDao dictionaryDao;
	@Resource
	private DictionaryQueryDao dictionaryQueryDao;
	@Resource
	@Lazy
	private DictionaryRepository dictionaryRepository;
	@Resource
	@Lazy
	private TypeRepository typeRepository;
	@Resource
	@Lazy
	private CategoryRepository categoryRepository;

	@Override
	protected void init() {
		Column typeColumn = new DefaultColumn("typeId", "type_id_", "分类", true);
		Column keyColumn = new DefaultColumn("key", "key_", "对照码");
		// The uniqueness rule covers the pair (typeId, key), so the same key may repeat under
		// different types but not within one.
		UniquePropertyValidation validation = new UniquePropertyValidation(this.getClass(), new Column[] { typeColumn, keyColumn });
		getDao().getUniquePropertyValidator().setValidation(validation);
		getDao().getUniquePropertyValidator().setRepository(dictionaryRepository);
	}

	@Override
	protected IDao<String, DictionaryPo> getInternalDao() {
		return dictionaryDao;
	}

	@Override
	protected IQueryDao<String, DictionaryPo> getInternalQueryDao() {
		return dictionaryQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "Dictionary";
	}

	/**
	 * Rows returned by `findChilds` are removed through the base delete before the entry itself;
	 * this method does not recurse into them.
	 */
	public void delCascadeById(String id) {
		List<DictionaryPo> childs = dictionaryRepository.findChilds(id);
		for (DictionaryPo dictionary : childs) {
			super.delete(dictionary.getId());
		}
		super.delete(id);
	}

	public void importDict(InputStream inputStream, String pid, boolean cover) throws UnsupportedEncodingException, JAXBException {
		Document doc = Dom4jUtil.loadXml(inputStream);
		Element root = doc.getRootElement();
		String xmlStr = root.asXML();
		// The root element is turned back into a string and unmarshalled with JAXB; an empty
		// result ends the import with nothing written.
		TypeDictXml xml = JAXBUtil.unmarshall(xmlStr, TypeDictXml.class);
		if (BeanUtils.isNotEmpty(xml)) {
			createTypeDict(xml, pid, cover);
		}
	}

	/**
	 * 创建或更新分类
	 * 
	 * @param xml
	 */
	private void createTypeDict(TypeDictXml xml, String pid, boolean cover) {
		// A node with no typeKey acts only as a container: its nested type nodes attach directly
		// to pid, and its own dicts are not imported.
		if (StringUtil.isEmpty(xml.getTypeKey())) {
			createSub(xml.getTypeDicts(), pid, cover);
			return;
		}

		Type typeDomain = typeRepository.newInstance();
		TypePo root = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.CAT_DIC.key(), xml.getTypeKey());

		// An existing type is matched by the dictionary category key plus typeKey. With cover
		// false it is left unchanged, but its children are still processed under its id.
		if (BeanUtils.isEmpty(root)) {
			root = new TypePo();
			root.setId(UniqueIdUtil.getId());
			setTypeValues(xml, pid, root);
			typeDomain.setData(root);
			typeDomain.create();
		} else if (cover) {
			setTypeValues(xml, pid, root);
			typeDomain.setData(root);
			typeDomain.update();
		}

		// 递归添加子分类
		createSub(xml.getTypeDicts(), root.getId(), cover);
		// 创建数据字典
		createDict(xml.getDicts(), root.getId(), root.getId(), cover);
	}

	/**
	 * 创建或更新数据字典
	 * 
	 * @param xml
	 */
	private void createDict(List<DictXml> dicts, String typeId, String pid, boolean cover) {
		if (BeanUtils.isEmpty(dicts)) {
			return;
		}
		for (DictXml xml : dicts) {
			createDict(xml, typeId, pid, cover);
		}
	}

	/**
	 * Entries are matched by typeId and key. New entries get a fresh id, and existing ones are
	 * overwritten only when cover is true.
	 */
	private void createDict(DictXml xml, String typeId, String pid, boolean cover) {
		DictionaryPo dictPo = dictionaryRepository.getByTypeIdKey(typeId, xml.getKey());
		if (BeanUtils.isEmpty(dictPo)) {
			dictPo = new DictionaryPo();
			dictPo.setId(UniqueIdUtil.getId());
			setDictValues(xml, typeId, pid, dictPo);
			this.setData(dictPo);
			this.create();
		} else if (cover) {
			setDictValues(xml, typeId, pid, dictPo);
			this.setData(dictPo);
			this.update();
		}
		// `dictPo` has an id in every branch, so nested entries always attach to this entry while
		// keeping the same typeId. A whole entry tree therefore shares one type.
		createSubDict(xml.getDicts(), typeId, dictPo.getId(), cover);
	}

	private void setDictValues(DictXml xml, String typeId, String pid, DictionaryPo dictPo) {
		dictPo.setTypeId(typeId);
		dictPo.setKey(xml.getKey());
		dictPo.setName(xml.getName());
		dictPo.setParentId(pid);
		dictPo.setSn(xml.getSn());
	}

	private void createSubDict(List<DictXml> dicts, String typeId, String pid, boolean cover) {
		if (BeanUtils.isEmpty(dicts)) {
			return;
		}
		for (DictXml xml : dicts) {
			createDict(xml, typeId, pid, cover);
		}
	}

	private void setTypeValues(TypeDictXml xml, String pid, TypePo root) {
		// 设置分类属性
		root.setCategoryKey(xml.getCategoryKey());
		root.setName(xml.getName());
		root.setTypeKey(xml.getTypeKey());
		root.setStruType(xml.getStruType());
		root.setSn(xml.getSn());
		
		// 如果owner使用的是account，则需要转换为userId
		String ownerId = xml.getOwner();
		// An empty or zero-like owner becomes "0". Any other value is treated as an account and
		// swapped for that user's id; if no user matches, the raw value is kept.
		if (StringValidator.isZeroEmpty(ownerId)) {
			ownerId = "0";
		} else {
			IPartyUserService userService = AppUtil.getBean(IPartyUserService.class);
			User u = userService.getByAccount(ownerId);
			if (BeanUtils.isNotEmpty(u)) {
				ownerId = u.getUserId();
			}
		}
		root.setOwnerId(ownerId);
		// The depth stays 1 unless a parent type or category is resolved below.
		root.setDepth(1);
		// Only nested type nodes make a type a non-leaf; dictionary entries under it do not count.
		root.setIsLeaf(BeanUtils.isEmpty(xml.getTypeDicts()) ? "Y" : "N");
		// pid is looked up both as a type id and as a category id, and a type match takes
		// precedence.
		TypePo ppo = typeRepository.get(pid);
		CategoryPo categoryPo = categoryRepository.get(pid);
		if (BeanUtils.isNotEmpty(ppo)) {
			// A parent type in another category, or one with the same typeKey, leaves parentId and
			// path unset and the depth at 1, without an error. Example: parent path c1.t1 and id
			// t2 give path c1.t1.t2, and splitting that on dots gives depth 3.
			if (root.getCategoryKey().equals(ppo.getCategoryKey()) && !root.getTypeKey().equals(ppo.getTypeKey())) {
				root.setParentId(pid);
				root.setPath(ppo.getPath() + "." + root.getId());
				root.setDepth(root.getPath().split("\\.", -1).length);
			}
		} else if (BeanUtils.isNotEmpty(categoryPo)) {
			root.setParentId(pid);
			// A category parent gives the path categoryId.id, so the depth is 2.
			root.setPath(categoryPo.getId() + "." + root.getId());
			root.setDepth(root.getPath().split("\\.", -1).length);
		} else {
			// This unchecked exception aborts the import, and Spring's default rule rolls the
			// transaction back for it.
			throw new RuntimeException("请选择父节点！");
		}
	}

	private void createSub(List<TypeDictXml> typeDicts, String pid, boolean cover) {
		if (BeanUtils.isEmpty(typeDicts)) {
			return;
		}
		for (TypeDictXml typeDict : typeDicts) {
			createTypeDict(typeDict, pid, cover);
		}
	}

	/**
	 * Every entry of the type is cascade-deleted through `delCascadeById`, so children found by
	 * `findChilds` go too.
	 */
	public void delByTypeId(String typeId) {
		List<DictionaryVo> list = dictionaryRepository.getByTypeId(typeId);
		for (DictionaryVo dictionaryVo : list) {
			this.delCascadeById(dictionaryVo.getId());
		}
	}
}
