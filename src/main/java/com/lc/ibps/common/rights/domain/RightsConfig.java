/*
 * Domain object for rights configuration records; it only supplies the write DAO and the ibps.sys
 * cache name to the shared domain base.
 */
package com.lc.ibps.common.rights.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 权限配置 领域对象
 */
@Transactional
@Scope("prototype")
public class RightsConfig extends AbstractDomain<String, RightsConfigPo> {

	@Resource
	private RightsConfigDao rightsConfigDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, RightsConfigPo> getInternalDao() {
		return rightsConfigDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
}
