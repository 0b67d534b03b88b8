/*
 * Groups what is edited with one person into a single object: the employee row, its login account,
 * and lists of positions, roles, attribute values and group memberships. Positions, roles and
 * attributes use the light Vo types carrying only ids and flags, while the account and the group
 * memberships are full Po rows.
 */
package com.lc.ibps.org.party.persistence.vo;

import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;

/**
 * 人员连同其账号、岗位、角色、属性值与用户组
 */
public class PartyEmployeeVo {
	private PartyEmployeePo partyEmployeePo;
	/**
	 * PartyUserPo's id is the person id, so it should equal the employee's id when both describe
	 * one person.
	 */
	private PartyUserPo user;
	/**
	 * No list is initialized, so an unset list is null, not empty.
	 */
	private List<PartyPositionVo> positionVoList;
	private List<PartyRoleVo> roleVoList;
	private List<PartyAttrValueVo> attrValueVoList;
	private List<PartyUserGroupPo> userGroupPoList;

	public PartyEmployeePo getPartyEmployeePo() { return partyEmployeePo; }
	public void setPartyEmployeePo(PartyEmployeePo partyEmployeePo) { this.partyEmployeePo = partyEmployeePo; }
	public PartyUserPo getUser() { return user; }
	public void setUser(PartyUserPo user) { this.user = user; }
	public List<PartyPositionVo> getPositionVoList() { return positionVoList; }
	public void setPositionVoList(List<PartyPositionVo> positionVoList) { this.positionVoList = positionVoList; }
	public List<PartyRoleVo> getRoleVoList() { return roleVoList; }
	public void setRoleVoList(List<PartyRoleVo> roleVoList) { this.roleVoList = roleVoList; }
	public List<PartyAttrValueVo> getAttrValueVoList() { return attrValueVoList; }
	public void setAttrValueVoList(List<PartyAttrValueVo> attrValueVoList) { this.attrValueVoList = attrValueVoList; }
	public List<PartyUserGroupPo> getUserGroupPoList() { return userGroupPoList; }
	public void setUserGroupPoList(List<PartyUserGroupPo> userGroupPoList) { this.userGroupPoList = userGroupPoList; }
}
