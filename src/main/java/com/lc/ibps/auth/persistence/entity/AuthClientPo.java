/*
 * Persistent third-party client. clientId is the key getByClientId matches on, clientSecret is the
 * credential paired with it, and the status, audit and cause fields record approval, with
 * expireTime bounding validity.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 第三方接入客户端 持久化对象
 */
public class AuthClientPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String clientId;
	private String clientSecret;
	/**
	 * A plain String; nothing in this class limits it to particular values.
	 */
	private String status;
	/**
	 * May stay null.
	 */
	private Date expireTime;
	private String auditBy;
	private Date auditTime;
	private String cause;
	private String createBy;

	public String getClientId() { return clientId; }
	public void setClientId(String clientId) { this.clientId = clientId; }
	public String getClientSecret() { return clientSecret; }
	public void setClientSecret(String clientSecret) { this.clientSecret = clientSecret; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public Date getExpireTime() { return expireTime; }
	public void setExpireTime(Date expireTime) { this.expireTime = expireTime; }
	public String getAuditBy() { return auditBy; }
	public void setAuditBy(String auditBy) { this.auditBy = auditBy; }
	public Date getAuditTime() { return auditTime; }
	public void setAuditTime(Date auditTime) { this.auditTime = auditTime; }
	public String getCause() { return cause; }
	public void setCause(String cause) { this.cause = cause; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
}
