/*
 * Persistent application record. appKey is the business key that the repository's getByAppKey and
 * the domain's deleteByAppKey match on, while the row id comes from AbstractPo.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用 持久化对象
 */
public class AuthAppPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String appKey;
	private String appName;
	private String appDesc;
	private String createBy;

	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getAppName() { return appName; }
	public void setAppName(String appName) { this.appName = appName; }
	public String getAppDesc() { return appDesc; }
	public void setAppDesc(String appDesc) { this.appDesc = appDesc; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
}
