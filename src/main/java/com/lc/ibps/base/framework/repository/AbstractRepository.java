/*
 * Read-only repository base that forwards lookups to the subclass query DAO without caching. get
 * skips the database for an empty id and lets subclasses enrich each found object through
 * getInternal. transferPo and transferPoList reload objects through get, so the same hook runs on
 * each.
 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 仓库基类：直接读库，不做缓存
 */
public abstract class AbstractRepository<PK extends Serializable, P extends AbstractPo<PK>, D> implements IRepository<PK, P, D> {

	protected abstract IQueryDao<PK, P> getQueryDao();

	@Override
	public String getInternalCacheName() {
		return null;
	}

	@Override
	public P get(PK id) {
		// Empty covers null and, for string keys, "", so get("") returns null without a query.
		if (BeanUtils.isEmpty(id)) {
			return null;
		}
		P po = getQueryDao().get(id);
		if (po != null) {
			getInternal(po);
		}
		return po;
	}

	/**
	 * 按主键读取后的补充处理
	 */
	public void getInternal(P po) {
	}

	@Override
	public List<P> findAll() {
		return getQueryDao().findAll();
	}

	@Override
	public List<P> query(QueryFilter filter) {
		return getQueryDao().query(filter);
	}

	@Override
	public Integer countByKey(String sqlKey, Object params) {
		return getQueryDao().countByKey(sqlKey, params);
	}

	/**
	 * 只含主键的对象重新按主键读取完整数据
	 */
	protected P transferPo(P po) {
		return po == null ? null : get(po.getId());
	}

	protected List<P> transferPoList(List<P> pos) {
		List<P> list = new ArrayList<P>();
		// Objects whose id no longer resolves are dropped, so three ids with one deleted give two
		// objects.
		for (P po : pos) {
			P full = transferPo(po);
			if (full != null) {
				list.add(full);
			}
		}
		return list;
	}

	/**
	 * 执行返回完整数据的语句 sqlKey；idsSqlKey 是只取主键的对应语句，不缓存时不执行
	 */
	protected List<P> findByKey(String sqlKey, String idsSqlKey, Object params) {
		// Copied into a new ArrayList, so the caller gets its own modifiable list.
		return new ArrayList<P>(getQueryDao().findByKey(sqlKey, params));
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}
}
