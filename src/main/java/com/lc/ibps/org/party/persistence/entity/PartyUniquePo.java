/*
 * Keeps an employee's account, email, mobile and wcAccount in a row of their own, sharing the
 * employee's id.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 人员的唯一值（PARTY_UNIQUE）：id 即人员 id
 */
public class PartyUniquePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * The same four fields live in PartyEmployeePo; nothing here keeps them in step, so change
	 * both together when editing.
	 */
	private String account;
	private String email;
	private String mobile;
	private String wcAccount;

	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getWcAccount() { return wcAccount; }
	public void setWcAccount(String wcAccount) { this.wcAccount = wcAccount; }
}
