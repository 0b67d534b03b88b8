/*
 * Adds tree depth and audit fields to the shared party fields for the generic party entity row.
 */
package com.lc.ibps.org.party.persistence.entity;

import java.util.Date;

/**
 * 参与者实体（PARTY_ENTITY）：path 为自根起的 id，各接 "."；depth 为 path 的段数，根为 1
 */
public class PartyEntityPo extends AbstractPartyPo {
	private static final long serialVersionUID = 1L;

	/**
	 * Example: path "a.b.c" gives depth 3 and its parent depth 2; depth is stored, not computed,
	 * so keep it in step when path changes.
	 */
	private Integer depth;
	/**
	 * createBy is inherited, while the other audit fields live only here.
	 */
	private Date createTime;
	private String updateBy;
	private Date updateTime;

	public Integer getDepth() { return depth; }
	public void setDepth(Integer depth) { this.depth = depth; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }
	public String getUpdateBy() { return updateBy; }
	public void setUpdateBy(String updateBy) { this.updateBy = updateBy; }
	public Date getUpdateTime() { return updateTime; }
	public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
