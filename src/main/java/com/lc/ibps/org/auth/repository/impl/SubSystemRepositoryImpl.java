/*
 * Repository for subsystems on top of AbstractRepository: it wraps SubSystemPo data in SubSystem
 * domain objects taken from AppUtil, names its internal cache, and offers an alias count, lookups
 * by alias and by path, and a root lookup that falls back to a bare record. Counting, listing and
 * the root read use inherited helpers, while the alias lookup calls the injected query DAO
 * directly.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 子系统 仓库实现
 */
@Repository
public class SubSystemRepositoryImpl extends AbstractRepository<String, SubSystemPo, SubSystem> implements SubSystemRepository {
	@Resource
	private SubSystemQueryDao subSystemQueryDao;

	@Override
	public SubSystem newInstance() {
		return newInstance(new SubSystemPo());
	}

	@Override
	public SubSystem newInstance(SubSystemPo po) {
		SubSystem subSystem = AppUtil.getBean(SubSystem.class);
		subSystem.setData(po);
		return subSystem;
	}

	@Override
	protected IQueryDao<String, SubSystemPo> getQueryDao() {
		return subSystemQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	@Override
	public int isAliasExist(String alias, String id) {
		// The result is a count rather than a boolean, so callers compare it with zero; both alias
		// and id go to the statement.
		return countByKey("isAliasExist", b().a("alias", alias).a("id", id).p());
	}

	@Override
	public List<SubSystemPo> findByPath(String path) {
		return findByKey("findByPath", null, b().a("path", path).p());
	}

	@Override
	public SubSystemPo getByAlias(String alias) {
		return subSystemQueryDao.getByKey("getByAlias", b().a("alias", alias).p());
	}

	@Override
	public SubSystemPo getRoot(String rootId) {
		// When no record exists for rootId, a new SubSystemPo carrying only that id is returned
		// instead, so this method never returns null.
		SubSystemPo root = get(rootId);
		if (root == null) {
			root = new SubSystemPo();
			root.setId(rootId);
		}
		return root;
	}
}
