/*
 * Repository contract: reads persistence objects by id, for all rows or by filter, counts through
 * named statements, and creates domain objects either empty or around a given persistence object.
 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.io.Serializable;
import java.util.List;

/**
 * 仓库：读取持久化对象并创建领域对象
 */
public interface IRepository<PK extends Serializable, P extends AbstractPo<PK>, D> {

	/** 主键为空或不存在时返回 null */
	P get(PK id);

	List<P> findAll();

	List<P> query(QueryFilter filter);

	/** 返回单个数值的命名语句 */
	Integer countByKey(String sqlKey, Object params);

	D newInstance();

	D newInstance(P po);

	String getInternalCacheName();
}
