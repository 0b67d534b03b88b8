/*
 * Write DAO on MyBatis: each call runs a statement in the subclass namespace with its parameter
 * passed through the tenant step, and create and update stamp the tenant onto the object. Each DAO
 * instance owns one UniquePropertyValidator, which runs before every insert and update but stays
 * inert until configured through getUniquePropertyValidator.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.validation.IUniquePropertyValidator;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

import java.io.Serializable;
import java.util.List;

/**
 * 写 DAO 基类：语句 create、update、delete（参数 id）；新增和修改前做唯一性验证
 */
public abstract class MyBatisDaoImpl<PK extends Serializable, P extends AbstractPo<PK>> extends MyBatisBaseDaoImpl implements IDao<PK, P> {
	private final UniquePropertyValidator uniquePropertyValidator = new UniquePropertyValidator();

	@SuppressWarnings("unchecked")
	@Override
	public void create(P po) {
		// The id is assigned before validation, so the unique check already receives it; a
		// non-empty id supplied by the caller is kept.
		if (BeanUtils.isEmpty(po.getId())) {
			po.setId((PK) UniqueIdUtil.getId());
		}
		uniquePropertyValidator.validate(po);
		sqlSessionTemplate.insert(statement("create"), tenant(po, true));
	}

	@Override
	public void createBatch(List<P> pos) {
		// Each element goes through create on its own, getting its own id, check and insert; a
		// duplicate found mid-list throws after earlier inserts have run.
		for (P po : pos) {
			create(po);
		}
	}

	@Override
	public void update(P po) {
		uniquePropertyValidator.validate(po);
		sqlSessionTemplate.update(statement("update"), tenant(po, true));
	}

	@Override
	public void delete(PK id) {
		// Delete sends a map holding only id, which the tenant step copies and extends with
		// tenantId when tenants apply.
		sqlSessionTemplate.delete(statement("delete"), tenant(b().a("id", id).p(), false));
	}

	@Override
	public void updateByKey(String sqlKey, Object params) {
		sqlSessionTemplate.update(statement(sqlKey), tenant(params, false));
	}

	@Override
	public void deleteByKey(String sqlKey, Object params) {
		sqlSessionTemplate.delete(statement(sqlKey), tenant(params, false));
	}

	@Override
	public IUniquePropertyValidator getUniquePropertyValidator() {
		return uniquePropertyValidator;
	}
}
