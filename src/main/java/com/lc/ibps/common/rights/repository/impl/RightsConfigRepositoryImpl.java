/*
 * Repository for rights configuration. It wraps RightsConfigPo rows in RightsConfig domain
 * objects, supplies the query DAO that AbstractRepository reads through, and adds a lookup by key.
 * newInstance() creates an empty row and passes it to newInstance(po), so both paths produce the
 * domain object the same way.
 */
package com.lc.ibps.common.rights.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.rights.domain.RightsConfig;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 权限配置 仓库实现
 */
@Repository
public class RightsConfigRepositoryImpl extends AbstractRepository<String, RightsConfigPo, RightsConfig> implements RightsConfigRepository {
	@Resource
	private RightsConfigQueryDao rightsConfigQueryDao;

	@Override
	public RightsConfig newInstance() {
		return newInstance(new RightsConfigPo());
	}

	@Override
	public RightsConfig newInstance(RightsConfigPo po) {
		// Taken from the application context rather than created with new, so whatever the
		// container wires into RightsConfig is present before setData binds the row.
		RightsConfig rightsConfig = AppUtil.getBean(RightsConfig.class);
		rightsConfig.setData(po);
		return rightsConfig;
	}

	@Override
	protected IQueryDao<String, RightsConfigPo> getQueryDao() {
		return rightsConfigQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Shared cache name with the other repositories shown. Changing it moves this repository's
		// cached entries to a different cache.
		return "ibps.sys";
	}

	@Override
	public RightsConfigPo getByKey(String key) {
		// Calls the query DAO with statement id getByKey and an argument built from key. Per the
		// interface, the result is null when nothing matches.
		return rightsConfigQueryDao.getByKey("getByKey", b().a("key", key).p());
	}
}
