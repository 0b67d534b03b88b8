/*
 * Bean for one service definition, with key, name and parentId as its stored fields. It has no
 * logic; ServiceDaoImpl and ServiceQueryDaoImpl both use its class name as their namespace.
 */
package com.lc.ibps.common.serv.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 服务定义 持久化对象
 */
public class ServicePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String key;
	private String name;
	private String parentId;
	/** 是否忽略异常，取自引用它的事件，不存库 */
	private String ignoreException;

	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getIgnoreException() { return ignoreException; }
	public void setIgnoreException(String ignoreException) { this.ignoreException = ignoreException; }
}
