/*
 * Persistent record of one interface an application exposes: appKey ties it to its app, apiKey is
 * the key getByApiKey looks up, and further fields hold uri, display text, scope, call limits and
 * submit control.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用接口 持久化对象
 */
public class AuthAppApiPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String appKey;
	private String apiKey;
	private String apiUri;
	private String apiName;
	private String apiDesc;
	private String scope;
	/**
	 * Long rather than long, so limit may be null and must be checked before unboxing.
	 */
	private Long limit;
	/**
	 * Also a nullable Long, kept apart from limit.
	 */
	private Long testLimit;
	private String submitCtrl;
	private String createBy;

	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getApiKey() { return apiKey; }
	public void setApiKey(String apiKey) { this.apiKey = apiKey; }
	public String getApiUri() { return apiUri; }
	public void setApiUri(String apiUri) { this.apiUri = apiUri; }
	public String getApiName() { return apiName; }
	public void setApiName(String apiName) { this.apiName = apiName; }
	public String getApiDesc() { return apiDesc; }
	public void setApiDesc(String apiDesc) { this.apiDesc = apiDesc; }
	public String getScope() { return scope; }
	public void setScope(String scope) { this.scope = scope; }
	public Long getLimit() { return limit; }
	public void setLimit(Long limit) { this.limit = limit; }
	public Long getTestLimit() { return testLimit; }
	public void setTestLimit(Long testLimit) { this.testLimit = testLimit; }
	public String getSubmitCtrl() { return submitCtrl; }
	public void setSubmitCtrl(String submitCtrl) { this.submitCtrl = submitCtrl; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
}
