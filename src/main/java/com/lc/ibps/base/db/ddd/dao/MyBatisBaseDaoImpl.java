/*
 * Base for MyBatis DAOs: it turns a short key into a full statement id under the subclass
 * namespace and prepares parameters for tenants before subclasses hand them to SqlSessionTemplate.
 * The tenant step reads the calling thread's TenantContext and the tenant.enabled setting on each
 * call.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.saas.context.TenantContext;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * MyBatis DAO 基类：语句名为 命名空间 + "." + 键
 */
public abstract class MyBatisBaseDaoImpl {
	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	/** 语句的命名空间，即持久化对象的类全名 */
	public abstract String getNamespace();

	/**
	 * For example namespace com.x.FooPo and key get give com.x.FooPo.get.
	 */
	protected String statement(String sqlKey) {
		return getNamespace() + "." + sqlKey;
	}

	/** 多租户开启、未忽略且有当前租户时的语句参数：Map 复制一份，没有 tenantId 时带上当前租户，null 变为 {tenantId}，其它原样；stamp（新增、修改）时给空的 tenantId 属性填上租户 */
	@SuppressWarnings("unchecked")
	protected Object tenant(Object params, boolean stamp) {
		String tenantId = TenantContext.getCurrentTenantId();
		if (tenantId == null || TenantContext.isIgnore() || !TenantUtil.isTenantEnabled()) {
			return params;
		}
		if (params == null || params instanceof Map) {
			// The map is copied, so the caller's map never gains tenantId; null becomes a map
			// holding only tenantId, and a non-empty tenantId already present is kept.
			Map<String, Object> map = params == null ? new HashMap<String, Object>() : new HashMap<String, Object>((Map<String, Object>) params);
			if (BeanUtils.isEmpty(map.get("tenantId"))) {
				map.put("tenantId", tenantId);
			}
			return map;
		}
		// For other objects only inserts and updates set the tenant, and only into an empty,
		// writable tenantId property.
		if (stamp) {
			BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(params);
			if (bean.isWritableProperty("tenantId") && BeanUtils.isEmpty(bean.getPropertyValue("tenantId"))) {
				bean.setPropertyValue("tenantId", tenantId);
			}
		}
		return params;
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}
}
