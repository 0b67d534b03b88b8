/*
 * Login account row for a person, implementing the platform User interface; getUserId answers with
 * the inherited id, so the user id and the row id are one value.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户账号（PARTY_USER）：id 即人员 id；password、dataCheck 存 SHA-256
 */
public class PartyUserPo extends AbstractPo<String> implements User {
	private static final long serialVersionUID = 1L;

	private String account;
	/**
	 * The setter stores whatever string it receives; no hashing happens in this class.
	 */
	private String password;
	private String dataCheck;
	private String isSuper;
	private String tenantId;

	@Override
	public String getUserId() { return id; }
	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getDataCheck() { return dataCheck; }
	public void setDataCheck(String dataCheck) { this.dataCheck = dataCheck; }
	public String getIsSuper() { return isSuper; }
	public void setIsSuper(String isSuper) { this.isSuper = isSuper; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
}
