/*
 * Implements favorite-resource lookups by running named statements through the query DAO and
 * passing each single result through transferPo from the base repository. Domain objects are taken
 * from the Spring context via AppUtil and then given their record through setData. newInstance
 * binds the obtained domain bean either to a new empty record or to the record passed in.
 */
package com.lc.ibps.org.app.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.app.domain.AppResFavorites;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;
import com.lc.ibps.org.app.repository.AppResFavoritesRepository;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：用户常用资源 处理实现类
 * </pre>
 *
 */
@Repository
public class AppResFavoritesRepositoryImpl extends AbstractRepository<String,AppResFavoritesPo,AppResFavorites> implements AppResFavoritesRepository {
	@Resource
	private AppResFavoritesQueryDao appResFavoritesQueryDao;

	@Override
	public AppResFavorites newInstance() {
		AppResFavoritesPo po = new AppResFavoritesPo();
		// The domain bean is fetched from the context rather than constructed, so its injected
		// DAOs are present.
		AppResFavorites appResFavorites=AppUtil.getBean(AppResFavorites.class);
		appResFavorites.setData(po);
		return appResFavorites;
	}
	
	@Override
	public AppResFavorites newInstance(AppResFavoritesPo po) {
		AppResFavorites appResFavorites=AppUtil.getBean(AppResFavorites.class);
		appResFavorites.setData(po);
		return appResFavorites;
	}

	@Override
	protected IQueryDao<String, AppResFavoritesPo> getQueryDao() {
		return appResFavoritesQueryDao;
	}
	
	/**
	 * @see com.lc.ibps.base.framework.repository.IRepository#getInternalCacheName()
	 */
	@Override
	public  String getInternalCacheName(){
		// Uses the cache name that the Appres domain also uses.
		return "ibps.res";
	}

	@Override
	public AppResFavoritesPo getLastByCreateBy(String currentUserId) {
		// The lookup is keyed on the creator's id alone.
		AppResFavoritesPo po= appResFavoritesQueryDao.getByKey("getLastIdByCreateBy", currentUserId);
		return transferPo(po);
	}
	
	@Override
	public AppResFavoritesPo getByResIdCreateBy(Map<String, Object> params) {
		// The params map is passed whole to the "getIdByResIdCreateBy" statement.
		AppResFavoritesPo po= appResFavoritesQueryDao.getByKey("getIdByResIdCreateBy", params);
		return transferPo(po);
	}
	
	@Override
	public List<AppResFavoritesPo> findLeftRight(String sqlKey,String idsSqlKey, Map<String, Object> params) {
		// Adds nothing of its own: both statement keys and the params go straight to the base
		// findByKey.
		return this.findByKey(sqlKey, idsSqlKey, params);
	}
}
