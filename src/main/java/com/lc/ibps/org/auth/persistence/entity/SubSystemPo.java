/*
 * Subsystem node in a tree, with name, alias, parent, path and creation details; its string form
 * is its JSON.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 子系统 持久化对象；parentId "0" 为顶级，path 为以点分隔的 id
 */
public class SubSystemPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String name;
	private String alias;
	private String parentId;
	private String path;
	private String creatorId;
	private Date createTime;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getCreatorId() { return creatorId; }
	public void setCreatorId(String creatorId) { this.creatorId = creatorId; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }

	/**
	 * Serialized by JacksonUtil through its getters, so every property with a getter, including
	 * createTime, appears.
	 */
	public String toJsonString() { return JacksonUtil.toJsonString(this); }

	@Override
	public String toString() {
		// Logging or concatenating a subsystem therefore produces its full JSON rather than a
		// class name.
		return toJsonString();
	}
}
