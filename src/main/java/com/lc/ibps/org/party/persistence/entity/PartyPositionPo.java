/*
 * Position row tying a post to an organization through orgID and to a PartyLevelPo through
 * levelID, plus related role ids. levelName and level mirror PartyLevelPo's name and level, and
 * orgName an organization name; this class does not fill them.
 */
package com.lc.ibps.org.party.persistence.entity;

/**
 * 岗位（PARTY_POSITION）；relRoles 为逗号分隔的角色 id；levelName、level、orgName 不存库
 */
public class PartyPositionPo extends AbstractPartyPo {
	private static final long serialVersionUID = 1L;

	private String posAlias;
	/**
	 * Example: "r1,r2" relates two roles; stored whole and never split here.
	 */
	private String relRoles;
	private String orgID;
	private String levelID;
	private String levelName;
	/**
	 * Boxed, so it stays null unless the level data is loaded alongside.
	 */
	private Integer level;
	private String orgName;

	public String getPosAlias() { return posAlias; }
	public void setPosAlias(String posAlias) { this.posAlias = posAlias; }
	public String getRelRoles() { return relRoles; }
	public void setRelRoles(String relRoles) { this.relRoles = relRoles; }
	public String getOrgID() { return orgID; }
	public void setOrgID(String orgID) { this.orgID = orgID; }
	public String getLevelID() { return levelID; }
	public void setLevelID(String levelID) { this.levelID = levelID; }
	public String getLevelName() { return levelName; }
	public void setLevelName(String levelName) { this.levelName = levelName; }
	public Integer getLevel() { return level; }
	public void setLevel(Integer level) { this.level = level; }
	public String getOrgName() { return orgName; }
	public void setOrgName(String orgName) { this.orgName = orgName; }
}
