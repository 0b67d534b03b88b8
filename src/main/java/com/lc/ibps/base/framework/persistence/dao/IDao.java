/*
 * Write side of persistence for one persistence type keyed by PK. Implementations also expose the
 * unique-value validator they run before inserts and updates.
 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.validation.IUniquePropertyValidator;

import java.io.Serializable;
import java.util.List;

/**
 * 写 DAO：按语句名 create、update、delete 执行，另可按键执行命名语句
 */
public interface IDao<PK extends Serializable, P extends AbstractPo<PK>> {

	/** 新增，主键为空时生成 */
	void create(P po);

	void createBatch(List<P> pos);

	void update(P po);

	void delete(PK id);

	void updateByKey(String sqlKey, Object params);

	void deleteByKey(String sqlKey, Object params);

	IUniquePropertyValidator getUniquePropertyValidator();
}
