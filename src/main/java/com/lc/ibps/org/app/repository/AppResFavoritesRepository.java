/*
 * Lookup contract for a user's favorite resources on top of the generic repository: the latest
 * entry per creator, the entry for a resource and creator, and a query by two statement keys.
 */
package com.lc.ibps.org.app.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.app.domain.AppResFavorites;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

import java.util.List;
import java.util.Map;

/**
 * 常用
 * 文档模式
 */
public interface AppResFavoritesRepository extends IRepository<String,AppResFavoritesPo,AppResFavorites> {
	
	/**
	 * 根据用户创建获取最后ID
	 * @return
	 */
	public AppResFavoritesPo getLastByCreateBy(String currentUserId);
	
	/**
	 * <pre> 
	 * 描述：根据资源ID和用户ID获取ID
	 * </pre>
	 */
	AppResFavoritesPo getByResIdCreateBy(Map<String, Object> params);
	
	/**
	 * Takes a query key and a second ids key; the implementation hands both straight to the
	 * generic findByKey.
	 */
	List<AppResFavoritesPo> findLeftRight(String sqlKey,String idsSqlKey, Map<String, Object> params);

}
