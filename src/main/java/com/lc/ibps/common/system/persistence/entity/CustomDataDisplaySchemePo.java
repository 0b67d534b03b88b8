/*
 * Bean for a custom data display scheme, holding identity, type and account strings on top of
 * AbstractPo<String>. It carries no logic and does not check these values.
 */
package com.lc.ibps.common.system.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 自定义数据展示方案 持久化对象
 */
public class CustomDataDisplaySchemePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String identity;
	private String type;
	private String account;

	public String getIdentity() { return identity; }
	public void setIdentity(String identity) { this.identity = identity; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
}
