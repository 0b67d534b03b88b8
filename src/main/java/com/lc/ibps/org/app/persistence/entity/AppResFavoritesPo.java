/*
 * Holds a resId, the creating user in createBy, and an sn number for ordering as plain fields.
 * Nothing here enforces uniqueness per user and resource.
 */
package com.lc.ibps.org.app.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用收藏夹 持久化对象
 */
public class AppResFavoritesPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String resId;
	private String createBy;
	private Integer sn;

	public String getResId() { return resId; }
	public void setResId(String resId) { this.resId = resId; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
	public Integer getSn() { return sn; }
	public void setSn(Integer sn) { this.sn = sn; }
}
