/*
 * Contract for user operations on a tenant platform: linking and unlinking an account or user and
 * a tenant, updating employee data, and setting a password.
 */
package com.lc.ibps.org.spi;

import com.lc.ibps.base.db.model.OperatorParamter;

/**
 * 租户平台的用户服务（多租户时使用）
 */
public interface SpiUserService {

	/** params 可为 null */
	void saveTenantUserRelation(String tenantId, String account, OperatorParamter[] params);

	void updateEmployeeForTenant(String tenantId, String userId, OperatorParamter[] params);

	void removeTenantUserRelation(String tenantId, String userId);

	/** password 为明文 */
	void updateTenantPassword(String tenantId, String account, String password);
}
