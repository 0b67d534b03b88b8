/*
 * Repository for serial-number rules. It wraps IdentityPo rows in Identity domain objects and
 * hands IdentityQueryDao to AbstractRepository for reads. newInstance() builds an empty row and
 * passes it to newInstance(po), so both paths create the domain object the same way.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.Identity;
import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 流水号规则 仓库接口实现类
 */
@Repository
public class IdentityRepositoryImpl extends AbstractRepository<String, IdentityPo, Identity> implements IdentityRepository {

	@Resource
	private IdentityQueryDao identityQueryDao;

	@Override
	public Identity newInstance() {
		return newInstance(new IdentityPo());
	}

	@Override
	public Identity newInstance(IdentityPo po) {
		// Obtained from the application context so that container-injected parts of Identity exist
		// before setData.
		Identity identity = AppUtil.getBean(Identity.class);
		identity.setData(po);
		return identity;
	}

	@Override
	protected IQueryDao<String, IdentityPo> getQueryDao() {
		return identityQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
}
