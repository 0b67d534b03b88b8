/*
 * Extends the shared party fields with an employee's contact data, status, organization, position
 * list and super flag. Account, email, mobile and wcAccount also appear in PartyUniquePo under the
 * same id; this class keeps no link between the two copies, so changing one leaves the other
 * untouched.
 */
package com.lc.ibps.org.party.persistence.entity;

/**
 * 人员（PARTY_EMPLOYEE）；groupID 为所属组织 id，positions 为逗号分隔的岗位 id
 */
public class PartyEmployeePo extends AbstractPartyPo {
	private static final long serialVersionUID = 1L;

	private String account;
	private String email;
	private String mobile;
	private String wcAccount;
	private String address;
	private String photo;
	private String profile;
	private String qq;
	/**
	 * Status is free text here; no allowed values are checked.
	 */
	private String status;
	/**
	 * Holds one organization id only, while positions below can name several.
	 */
	private String groupID;
	/**
	 * Example: "p1,p2" names two positions; the string is stored whole and nothing here splits or
	 * validates it.
	 */
	private String positions;
	/**
	 * A String rather than a boolean, matching PartyUserPo.isSuper; its accepted values are
	 * decided wherever it is written.
	 */
	private String isSuper;

	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getWcAccount() { return wcAccount; }
	public void setWcAccount(String wcAccount) { this.wcAccount = wcAccount; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getPhoto() { return photo; }
	public void setPhoto(String photo) { this.photo = photo; }
	public String getProfile() { return profile; }
	public void setProfile(String profile) { this.profile = profile; }
	public String getQq() { return qq; }
	public void setQq(String qq) { this.qq = qq; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getGroupID() { return groupID; }
	public void setGroupID(String groupID) { this.groupID = groupID; }
	public String getPositions() { return positions; }
	public void setPositions(String positions) { this.positions = positions; }
	public String getIsSuper() { return isSuper; }
	public void setIsSuper(String isSuper) { this.isSuper = isSuper; }
}
