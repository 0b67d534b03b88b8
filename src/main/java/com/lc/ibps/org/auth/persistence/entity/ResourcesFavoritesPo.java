/*
 * Holds one user's favorite of one resource: resId, the owner in createBy and a position in sn.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 菜单收藏 持久化对象
 */
public class ResourcesFavoritesPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String resId;
	private String createBy;
	/**
	 * Position among the user's favorites; updateByResIdCreateBy changes only this field.
	 */
	private Integer sn;

	public String getResId() { return resId; }
	public void setResId(String resId) { this.resId = resId; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
	public Integer getSn() { return sn; }
	public void setSn(Integer sn) { this.sn = sn; }
}
