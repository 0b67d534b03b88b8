package stubs;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.model.OperatorParamter;
import com.lc.ibps.org.spi.SpiUserService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Stand-in for the tenant platform's user service (found by SpiUserServiceUtil through
 * META-INF/services): keeps, per tenant, the accounts linked to it with the relation's parameters
 * and the user details and passwords it is told; a relation removed by user id is found through
 * the employee's account in the user store the platform shares.
 */
public class TenantUserServiceStub implements SpiUserService {
	/** tenant id -> account -> relation parameters (e.g. relType) */
	public static final Map<String, Map<String, Map<String, Object>>> RELATIONS = new HashMap<>();
	/** tenant id -> user id (details) or account (password) -> values */
	public static final Map<String, Map<String, Map<String, Object>>> USERS = new HashMap<>();

	private static Map<String, Object> entry(Map<String, Map<String, Map<String, Object>>> store, String tenantId, String key) {
		return store.computeIfAbsent(tenantId, t -> new HashMap<>()).computeIfAbsent(key, k -> new HashMap<>());
	}

	private static void putAll(Map<String, Object> values, OperatorParamter[] params) {
		for (OperatorParamter param : params == null ? new OperatorParamter[0] : params) {
			values.put(param.getKey(), param.getValue());
		}
	}

	@Override
	public synchronized void saveTenantUserRelation(String tenantId, String account, OperatorParamter[] params) {
		RELATIONS.computeIfAbsent(tenantId, t -> new HashMap<>()).remove(account);
		putAll(entry(RELATIONS, tenantId, account), params);
	}

	@Override
	public synchronized void updateEmployeeForTenant(String tenantId, String userId, OperatorParamter[] params) {
		putAll(entry(USERS, tenantId, userId), params);
	}

	@Override
	public synchronized void removeTenantUserRelation(String tenantId, String userId) {
		for (String account : AppUtil.getBean(JdbcTemplate.class).queryForList(
				"SELECT ACCOUNT_ FROM PARTY_EMPLOYEE WHERE ID_ = ? AND TENANT_ID_ = ?", String.class, userId, tenantId)) {
			RELATIONS.getOrDefault(tenantId, new HashMap<>()).remove(account);
		}
	}

	@Override
	public synchronized void updateTenantPassword(String tenantId, String account, String password) {
		entry(USERS, tenantId, account).put("password", password);
	}
}
