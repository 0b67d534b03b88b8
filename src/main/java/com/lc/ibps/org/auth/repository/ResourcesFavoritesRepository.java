package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.ResourcesFavorites;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

import java.util.List;
import java.util.Map;

/**
 * 菜单收藏 仓库
 */
public interface ResourcesFavoritesRepository extends IRepository<String, ResourcesFavoritesPo, ResourcesFavorites> {

	/** 用户序号最大的收藏，没有时为 null */
	ResourcesFavoritesPo getLastByCreateBy(String currentUserId);

	/** 参数 currentUserId、resId：该用户对该资源的收藏，没有时为 null */
	ResourcesFavoritesPo getByResIdCreateBy(Map<String, Object> params);

	/** 参数 currentUserId、sn：序号在 sn 之前（左，近者在先）或之后（右，按序号）的收藏 */
	List<ResourcesFavoritesPo> findLeftRight(String sqlKey, String idsSqlKey, Map<String, Object> params);
}
