/*
 * Read side of persistence for one persistence type: fixed lookups by id, for all rows or by query
 * filter, plus named statements chosen by key and run with free-form parameters.
 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.io.Serializable;
import java.util.List;

/**
 * 查询 DAO：按语句名 get、findAll、query 执行，另可按键执行命名语句
 */
public interface IQueryDao<PK extends Serializable, P extends AbstractPo<PK>> {

	P get(PK id);

	List<P> findAll();

	List<P> query(QueryFilter filter);

	/** 至多一行，无数据时返回 null */
	P getByKey(String sqlKey, Object params);

	List<P> findByKey(String sqlKey, Object params);

	/** 返回单个数值的语句 */
	Integer countByKey(String sqlKey, Object params);
}
