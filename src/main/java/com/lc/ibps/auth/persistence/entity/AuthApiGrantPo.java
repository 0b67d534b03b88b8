/*
 * Persistent grant of one API, named by apiKey, to a grantee given as grantType plus grantKey. The
 * status, audit and cause fields record the review of the grant, and expireTime bounds its
 * validity. The id comes from AbstractPo.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * API 授权 持久化对象
 */
public class AuthApiGrantPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String grantType;
	private String grantKey;
	private String apiKey;
	private String status;
	private Date expireTime;
	private String auditBy;
	private Date auditTime;
	private String cause;
	private String createBy;

	public String getGrantType() { return grantType; }
	public void setGrantType(String grantType) { this.grantType = grantType; }
	public String getGrantKey() { return grantKey; }
	public void setGrantKey(String grantKey) { this.grantKey = grantKey; }
	public String getApiKey() { return apiKey; }
	public void setApiKey(String apiKey) { this.apiKey = apiKey; }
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

	/**
	 * Arrays.asList alone returns a fixed-size view, so copying into an ArrayList lets callers add
	 * or remove grants afterwards.
	 */
	public static List<AuthApiGrantPo> fromJsonArrayString(String json) {
		return new ArrayList<AuthApiGrantPo>(Arrays.asList(JacksonUtil.getDTO(json, AuthApiGrantPo[].class)));
	}
}
