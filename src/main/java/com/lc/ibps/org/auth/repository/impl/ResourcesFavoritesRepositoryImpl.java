/*
 * Spring repository for resource favorites. Reads go through the injected query DAO by named
 * statement keys, and each single result passes through transferPo before it is returned.
 * newInstance builds domain objects by taking a ResourcesFavorites bean from the application
 * context and attaching data to it.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.ResourcesFavorites;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;
import com.lc.ibps.org.auth.repository.ResourcesFavoritesRepository;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesFavoritesRepositoryImpl extends AbstractRepository<String, ResourcesFavoritesPo,ResourcesFavorites> implements ResourcesFavoritesRepository {

	@Resource
	private ResourcesFavoritesQueryDao resourcesFavoritesQueryDao;
	
	@Override
	protected IQueryDao<String, ResourcesFavoritesPo> getQueryDao() {
		return resourcesFavoritesQueryDao;
	}
	
	/**
	 * Takes the domain object from the context via AppUtil.getBean so its injected fields are
	 * populated, then attaches a fresh empty record.
	 */
	@Override
	public ResourcesFavorites newInstance() {
		ResourcesFavoritesPo resourcesFavoritesPo = new ResourcesFavoritesPo();
		ResourcesFavorites resourcesFavorites = AppUtil.getBean(ResourcesFavorites.class);
		resourcesFavorites.setData(resourcesFavoritesPo);
		return resourcesFavorites;
	}

	@Override
	public ResourcesFavorites newInstance(ResourcesFavoritesPo resourcesFavoritesPo) {
		ResourcesFavorites resourcesFavorites = AppUtil.getBean(ResourcesFavorites.class);
		resourcesFavorites.setData(resourcesFavoritesPo);
		return resourcesFavorites;
	}

	/**
	 * Same cache name as SubSystem, so both share one cache region.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	@Override
	public ResourcesFavoritesPo getLastByCreateBy(String currentUserId) {
		// Runs the named statement "getLastIdByCreateBy" with the user id alone as its parameter.
		ResourcesFavoritesPo po = resourcesFavoritesQueryDao.getByKey("getLastIdByCreateBy", currentUserId);
		return transferPo(po);
	}

	@Override
	public ResourcesFavoritesPo getByResIdCreateBy(Map<String, Object> p) {
		// The caller supplies the statement parameters as a map.
		ResourcesFavoritesPo po = resourcesFavoritesQueryDao.getByKey("getIdByResIdCreateBy", p);
		return transferPo(po);
	}

	/**
	 * Delegates to the inherited findByKey, passing both statement keys and the parameters
	 * unchanged.
	 */
	@Override
	public List<ResourcesFavoritesPo> findLeftRight(String leftRightSqlKey, String leftRightCacheSqlKey,
			Map<String, Object> params) {
		return this.findByKey(leftRightSqlKey, leftRightCacheSqlKey, params);
	}
	
}
