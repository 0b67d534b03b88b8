/*
 * Domain object for a data display scheme record, wired to its write and query DAOs and to the
 * shared ibps.sys cache name, with the inherited domain base doing the persistence work. Because
 * it is prototype-scoped, each request to the Spring context returns a new instance holding its
 * own data.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeDao;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 数据展示方案表 Domain对象类
 *
 */
@Transactional
@Scope("prototype")
public class CustomDataDisplayScheme extends AbstractDomain<String, CustomDataDisplaySchemePo> {
	
	@Resource
	private CustomDataDisplaySchemeDao customDataDisplaySchemeDao;

	@Resource
	private CustomDataDisplaySchemeQueryDao customDataDisplaySchemeQueryDao;

	/**
	 * No setup is needed beyond field injection.
	 */
	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, CustomDataDisplaySchemePo> getInternalDao() {
		return customDataDisplaySchemeDao;
	}

	@Override
	protected IQueryDao<String, CustomDataDisplaySchemePo> getInternalQueryDao() {
		return customDataDisplaySchemeQueryDao;
	}
	
	@Override
    public String getInternalCacheName() {
        return "ibps.sys";
    }
	
	
}
