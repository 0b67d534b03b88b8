/*
 * Domain object for one user's favorite of a menu resource, created per use because it is
 * prototype-scoped. Inherited writes go to resourcesFavoritesDao and reads to
 * resourcesFavoritesQueryDao. The two ByResIdCreateBy operations first locate the stored row by
 * creator and resource, so the caller must set createBy and resId (and sn for reordering) on the
 * data before calling them.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;
import com.lc.ibps.org.auth.repository.ResourcesFavoritesRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 菜单收藏 领域对象
 */
@Transactional
@Scope("prototype")
public class ResourcesFavorites extends AbstractDomain<String, ResourcesFavoritesPo> {
	@Resource
	private ResourcesFavoritesDao resourcesFavoritesDao;
	@Resource
	private ResourcesFavoritesQueryDao resourcesFavoritesQueryDao;
	@Resource
	@Lazy
	private ResourcesFavoritesRepository resourcesFavoritesRepository;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, ResourcesFavoritesPo> getInternalDao() {
		return resourcesFavoritesDao;
	}

	@Override
	protected IQueryDao<String, ResourcesFavoritesPo> getInternalQueryDao() {
		return resourcesFavoritesQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	private ResourcesFavoritesPo stored() {
		// The user goes in under the key currentUserId, filled from the data's createBy, matching
		// what the repository's lookup expects.
		return resourcesFavoritesRepository.getByResIdCreateBy(b().a("currentUserId", getData().getCreateBy()).a("resId", getData().getResId()).p());
	}

	/** 按创建人与资源找到收藏，只改其序号；没有时不做什么 */
	public void updateByResIdCreateBy() {
		ResourcesFavoritesPo po = stored();
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		po.setSn(getData().getSn());
		// The working data is swapped for the stored row so that update() writes that row's id and
		// stored fields with only sn changed, e.g. stored {id 7, sn 3} plus requested sn 5 writes
		// {id 7, sn 5}.
		setData(po);
		update();
	}

	/** 按创建人与资源删除收藏；没有时不做什么 */
	public void removeByResIdCreateBy() {
		ResourcesFavoritesPo po = stored();
		if (BeanUtils.isNotEmpty(po)) {
			// Deletion uses the stored row's id because the incoming data may carry no id.
			delete(po.getId());
		}
	}
}
