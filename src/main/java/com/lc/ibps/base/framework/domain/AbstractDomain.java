/*
 * Domain base that holds one persistence object in data, or a list in datas, and writes them
 * through the subclass DAO. A Spring post-construct hook calls init once, after injection. Update
 * and delete paths call evict after the write; evict does nothing here, but a subclass can
 * override it to clear a cache by id.
 */
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 领域对象基类：持有一个（或一批）持久化对象，经 DAO 写库。
 * 子类为原型 Bean，注入完成后调用一次 init()。
 */
@SuppressWarnings("serial")
public abstract class AbstractDomain<PK extends Serializable, P extends AbstractPo<PK>> implements Serializable {
	private P data;
	private List<P> datas;

	/**
	 * 初始化，如设置字段唯一性验证
	 */
	protected abstract void init();

	protected abstract IDao<PK, P> getInternalDao();

	protected IQueryDao<PK, P> getInternalQueryDao() {
		return null;
	}

	public String getInternalCacheName() {
		return null;
	}

	public String getInternalType() {
		return getClass().getSimpleName();
	}

	/**
	 * Runs after field injection, so init can already use injected DAOs.
	 */
	@PostConstruct
	private void afterInjection() {
		init();
	}

	protected IDao<PK, P> getDao() {
		return getInternalDao();
	}

	public P getData() {
		return data;
	}

	public void setData(P data) {
		this.data = data;
	}

	public void setDatas(List<P> datas) {
		this.datas = datas;
	}

	/**
	 * Null when no data is held, which sends save down the create path.
	 */
	public PK getId() {
		return data == null ? null : data.getId();
	}

	/**
	 * 新增当前数据，主键为空时生成
	 */
	public void create() {
		getDao().create(data);
	}

	/**
	 * 新增 setDatas 给出的一批数据
	 */
	public void createBatch() {
		getDao().createBatch(datas);
	}

	public void update() {
		updateInternal();
	}

	protected void updateInternal() {
		getDao().update(data);
		evict(getId());
	}

	/**
	 * 主键为空或库中没有时新增，否则修改
	 */
	public void save() {
		PK id = getId();
		// An empty id, or one the query DAO cannot find, leads to create, e.g. an object with a
		// preset id absent from the table is inserted. When the id is non-empty,
		// getInternalQueryDao must return a DAO for this check.
		if (BeanUtils.isEmpty(id) || getInternalQueryDao().get(id) == null) {
			create();
		} else {
			update();
		}
	}

	/**
	 * Replaces the held data before deciding, so later getData and getId refer to po.
	 */
	public void save(P po) {
		setData(po);
		save();
	}

	public void delete(PK id) {
		deleteInternal(id);
	}

	protected void deleteInternal(PK id) {
		getDao().delete(id);
		evict(id);
	}

	@SuppressWarnings("unchecked")
	public void deleteByIds(PK... ids) {
		// Deletes one id at a time, so each id also gets its own eviction.
		for (PK id : ids) {
			delete(id);
		}
	}

	/**
	 * 执行命名的修改语句
	 */
	public void update(String sqlKey, PK id, Object params) {
		// params go to the statement as given; id is used only for eviction.
		getDao().updateByKey(sqlKey, params);
		evict(id);
	}

	/**
	 * 执行命名的删除语句，ids 为受影响的主键
	 */
	public void delete(String sqlKey, List<PK> ids, Object params) {
		getDao().deleteByKey(sqlKey, params);
		// Every listed id is evicted whether or not the statement touched that row.
		for (PK id : ids) {
			evict(id);
		}
	}

	/**
	 * 清除缓存；不做缓存，无可清除
	 */
	public void evict(PK id) {
	}

	protected Logger getLogger() {
		return LoggerFactory.getLogger(getClass());
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}
}
