/*
 * One position held by a person, with two flags.
 */
package com.lc.ibps.org.party.persistence.vo;

/**
 * 人员的岗位：是否主岗、是否负责人
 */
public class PartyPositionVo {
	private String id;
	private boolean isMainPost;
	private boolean isPrincipal;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	/**
	 * Getters use the get prefix on boolean fields, so the bean property names are isMainPost and
	 * isPrincipal.
	 */
	public boolean getIsMainPost() { return isMainPost; }
	public void setIsMainPost(boolean isMainPost) { this.isMainPost = isMainPost; }
	public boolean getIsPrincipal() { return isPrincipal; }
	public void setIsPrincipal(boolean isPrincipal) { this.isPrincipal = isPrincipal; }
}
