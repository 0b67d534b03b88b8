/*
 * Tree-node form of a party entity, adding alias, depth, path, audit fields and a title to the
 * generic node's name, icon, type and parentId. It does not extend AbstractPartyPo, so alias, path
 * and createBy are declared again and values from a PartyEntityPo have to be set field by field.
 */
package com.lc.ibps.org.party.persistence.entity;

import java.util.Date;

/**
 * 参与者实体树节点
 */
public class PartyEntityTreePo extends PartyTreePo {
	private static final long serialVersionUID = 1L;

	private String alias;
	private Integer depth;
	private String path;
	private String createBy;
	private Date createTime;
	private String updateBy;
	private Date updateTime;
	/**
	 * title has no counterpart in PartyEntityPo, and nothing here derives it from name.
	 */
	private String title;

	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public Integer getDepth() { return depth; }
	public void setDepth(Integer depth) { this.depth = depth; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }
	public String getUpdateBy() { return updateBy; }
	public void setUpdateBy(String updateBy) { this.updateBy = updateBy; }
	public Date getUpdateTime() { return updateTime; }
	public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
}
