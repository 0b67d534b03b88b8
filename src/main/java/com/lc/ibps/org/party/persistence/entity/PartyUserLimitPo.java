/*
 * Lock record for one account.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 账号锁定（PARTY_USER_LIMIT）：自 lockTime 至 unlockTime
 */
public class PartyUserLimitPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Keyed by account text, not by user id.
	 */
	private String account;
	/**
	 * A free String; no modes are listed or checked here.
	 */
	private String lockMode;
	private Date lockTime;
	/**
	 * Only stored; whether a lock is current depends on comparing now with both times elsewhere.
	 * Example: an unlockTime thirty minutes after lockTime locks the account for thirty minutes.
	 */
	private Date unlockTime;

	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getLockMode() { return lockMode; }
	public void setLockMode(String lockMode) { this.lockMode = lockMode; }
	public Date getLockTime() { return lockTime; }
	public void setLockTime(Date lockTime) { this.lockTime = lockTime; }
	public Date getUnlockTime() { return unlockTime; }
	public void setUnlockTime(Date unlockTime) { this.unlockTime = unlockTime; }
}
