/*
 * Repository for dictionary items: it wraps DictionaryPo rows in Dictionary domain objects and
 * adds lookups by parent, by type, and by type plus key through the dictionary query DAO.
 * findChilds walks parentId links recursively, while the two type lookups call named statements
 * directly. It uses the same ibps.category cache name as the category and type repositories.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 数据字典 仓库实现
 */
@Repository
public class DictionaryRepositoryImpl extends AbstractRepository<String, DictionaryPo, Dictionary> implements DictionaryRepository {
	@Resource
	private DictionaryQueryDao dictionaryQueryDao;

	@Override
	public Dictionary newInstance() {
		return newInstance(new DictionaryPo());
	}

	@Override
	public Dictionary newInstance(DictionaryPo po) {
		Dictionary dictionary = AppUtil.getBean(Dictionary.class);
		dictionary.setData(po);
		return dictionary;
	}

	@Override
	protected IQueryDao<String, DictionaryPo> getQueryDao() {
		return dictionaryQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public List<DictionaryPo> findChilds(String id) {
		List<DictionaryPo> childs = new ArrayList<DictionaryPo>();
		// Depth-first: each child is added before its own descendants, so for an item with
		// children B (which has child D) and C the result is B, D, C; the recursion stops at items
		// whose query returns nothing.
		for (DictionaryPo child : findByKey("findByParentId", null, b().a("parentId", id).p())) {
			childs.add(child);
			childs.addAll(findChilds(child.getId()));
		}
		return childs;
	}

	@Override
	public DictionaryPo getByTypeIdKey(String typeId, String key) {
		return dictionaryQueryDao.getByKey("getByTypeIdKey", b().a("typeId", typeId).a("key", key).p());
	}

	/** 语句的结果类型为 DictionaryVo */
	@SuppressWarnings("unchecked")
	@Override
	public List<DictionaryVo> getByTypeId(String typeId) {
		// The cast through List<?> relabels the same list without checking elements, so a wrong
		// element type would only show as a ClassCastException where a caller reads an element.
		return (List<DictionaryVo>) (List<?>) dictionaryQueryDao.findByKey("getByTypeId", b().a("typeId", typeId).p());
	}
}
