/*
 * Repository for display schemes that wraps persisted rows in domain objects obtained from the
 * Spring context, and answers lookups by identity, type and account through the query DAO. The
 * statement keys it passes must exist under the query DAO's namespace.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.CustomDataDisplayScheme;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;
import com.lc.ibps.common.system.repository.CustomDataDisplaySchemeRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：自定义数据展示方案 仓库接口实现类
 * </pre>
 */
@Service
public class CustomDataDisplaySchemeRepositoryImpl extends AbstractRepository<String,CustomDataDisplaySchemePo, CustomDataDisplayScheme> implements CustomDataDisplaySchemeRepository {

	/**
	 * Query DAO used for the custom lookups below and, through getQueryDao, by the base
	 * repository.
	 */
	@Resource
	private CustomDataDisplaySchemeQueryDao customDataDisplaySchemeQueryDao;
	
	/**
	 * Asks the application context for a domain bean and attaches a new empty entity as its data.
	 */
	@Override
	public CustomDataDisplayScheme newInstance() {
		CustomDataDisplaySchemePo customDataDisplaySchemePo = new CustomDataDisplaySchemePo();
		CustomDataDisplayScheme customDataDisplayScheme = AppUtil.getBean(CustomDataDisplayScheme.class);
		customDataDisplayScheme.setData(customDataDisplaySchemePo);
		return customDataDisplayScheme;
	}
	
	/**
	 * Wraps an existing entity instead of a new one.
	 */
	@Override
	public CustomDataDisplayScheme newInstance(CustomDataDisplaySchemePo po) {
		CustomDataDisplayScheme customDataDisplayScheme = AppUtil.getBean(CustomDataDisplayScheme.class);
		customDataDisplayScheme.setData(po);
		return customDataDisplayScheme;
	}
	
	@Override
	protected IQueryDao<String, CustomDataDisplaySchemePo> getQueryDao() {
		return customDataDisplaySchemeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
	
	@Override
	public CustomDataDisplaySchemePo getByIdentityTypeAccount(String identity, String type, String account){
		// Single-row lookup by statement key with identity, type and account parameters; the raw
		// result is passed through transferPo before it is returned.
		CustomDataDisplaySchemePo po = customDataDisplaySchemeQueryDao.getByKey("getIdByIdentityTypeAccount", b().a("identity", identity).a("type", type).a("account", account).p());
		return transferPo(po);
	}
	
	@Override
	public List<CustomDataDisplaySchemePo> findByIdentityAccount(String identity, String account) {
		// Uses one statement key for full rows and a second for ids only, both with the same
		// identity and account parameters.
		return this.findByKey("findByIdentityAccount", "findIdsByIdentityAccount", b().a("identity", identity).a("account", account).p());
	}
}
