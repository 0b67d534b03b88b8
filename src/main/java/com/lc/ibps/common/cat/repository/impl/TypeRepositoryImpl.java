/*
 * Repository for category types: it wraps TypePo rows in Type domain objects, answers lookups by
 * category and key, by path and by category and parent through named statements of the type query
 * DAO, and turns a TypeVo form into a new leaf TypePo. It shares the ibps.category cache name with
 * the other category repositories.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.repository.TypeRepository;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 分类类型 仓库实现
 */
@Repository
public class TypeRepositoryImpl extends AbstractRepository<String, TypePo, Type> implements TypeRepository {
	@Resource
	private TypeQueryDao typeQueryDao;

	@Override
	public Type newInstance() {
		return newInstance(new TypePo());
	}

	@Override
	public Type newInstance(TypePo po) {
		Type type = AppUtil.getBean(Type.class);
		type.setData(po);
		return type;
	}

	@Override
	protected IQueryDao<String, TypePo> getQueryDao() {
		return typeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey) {
		return typeQueryDao.getByKey("getByCategoryKeyAndTypeKey", b().a("categoryKey", categoryKey).a("typeKey", typeKey).p());
	}

	@Override
	public List<TypePo> getByPath(String path) {
		// The path is passed to the statement unchanged; this method adds no wildcards of its own.
		return findByKey("getByPath", null, b().a("path", path).p());
	}

	@Override
	public List<TypePo> findByCategoryKeyPid(String categoryKey, String parentId) {
		return findByKey("findByCategoryKeyPid", null, b().a("categoryKey", categoryKey).a("parentId", parentId).p());
	}

	@Override
	public TypePo initFromTypeVo(TypeVo typeVo) {
		TypePo po = new TypePo();
		// Copies every property with matching accessors, id and path included, before path and
		// isLeaf are overwritten below.
		org.springframework.beans.BeanUtils.copyProperties(typeVo, po);
		// A null form path counts as empty: form path "c1." with id "t2" gives "c1.t2.", and no
		// path with id "t2" gives "t2.".
		po.setPath(Objects.toString(typeVo.getPath(), "") + typeVo.getId() + ".");
		// A newly built node has no children yet.
		po.setIsLeaf("Y");
		return po;
	}
}
