/*
 * Read DAO on MyBatis that runs get, findAll, query and any named select in the subclass
 * namespace. Each parameter passes through the tenant step without stamping.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.io.Serializable;
import java.util.List;

/**
 * 查询 DAO 基类：语句 get（参数 id）、findAll、query（参数为过滤器的命名参数）
 */
public abstract class MyBatisQueryDaoImpl<PK extends Serializable, P extends AbstractPo<PK>> extends MyBatisBaseDaoImpl implements IQueryDao<PK, P> {

	@Override
	public P get(PK id) {
		return getByKey("get", b().a("id", id).p());
	}

	@Override
	public List<P> findAll() {
		// findAll sends null parameters; with tenants active, the tenant step turns that into a
		// map holding only tenantId.
		return findByKey("findAll", null);
	}

	@Override
	public List<P> query(QueryFilter filter) {
		return findByKey("query", filter.getParams());
	}

	@Override
	public P getByKey(String sqlKey, Object params) {
		return sqlSessionTemplate.selectOne(statement(sqlKey), tenant(params, false));
	}

	@Override
	public List<P> findByKey(String sqlKey, Object params) {
		return sqlSessionTemplate.selectList(statement(sqlKey), tenant(params, false));
	}

	@Override
	public Integer countByKey(String sqlKey, Object params) {
		// The statement must yield a single integer row; selectOne raises an error when more than
		// one row comes back.
		return sqlSessionTemplate.selectOne(statement(sqlKey), tenant(params, false));
	}
}
