/*
 * Repository for rights definitions. It wraps RightsDefPo rows in RightsDef domain objects,
 * exposes RightsDefQueryDao to AbstractRepository, and adds two list lookups that both go through
 * findByKey with a named statement. newInstance() always starts from an empty RightsDefPo.
 */
package com.lc.ibps.common.rights.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsDefRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 权限定义 仓库实现
 */
@Repository
public class RightsDefRepositoryImpl extends AbstractRepository<String, RightsDefPo, RightsDef> implements RightsDefRepository {
	@Resource
	private RightsDefQueryDao rightsDefQueryDao;

	@Override
	public RightsDef newInstance() {
		return newInstance(new RightsDefPo());
	}

	@Override
	public RightsDef newInstance(RightsDefPo po) {
		// Fetched from the application context, not created with new, so RightsDef's
		// container-managed dependencies are set before the row is attached.
		RightsDef rightsDef = AppUtil.getBean(RightsDef.class);
		rightsDef.setData(po);
		return rightsDef;
	}

	@Override
	protected IQueryDao<String, RightsDefPo> getQueryDao() {
		return rightsDefQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	@Override
	public List<RightsDefPo> getByTypeId(String entityType, String entityId) {
		// Lists every grant of one entity using statement getByTypeId. The arguments are named
		// entityType and entityId.
		return findByKey("getByTypeId", null, b().a("entityType", entityType).a("entityId", entityId).p());
	}

	@Override
	public List<RightsDefPo> getByParams(String entityId, String entityType, String rightsId, String rightsType) {
		// The parameter order differs from getByTypeId: entityId comes before entityType here. The
		// rights type is passed under the name type, the same name as RightsDefPo's field.
		return findByKey("getByParams", null, b().a("entityId", entityId).a("entityType", entityType).a("rightsId", rightsId).a("type", rightsType).p());
	}
}
