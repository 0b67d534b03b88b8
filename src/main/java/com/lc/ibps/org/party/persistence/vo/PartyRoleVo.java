/*
 * A role held by a person; the boolean getter isCanDelete gives the bean property canDelete.
 */
package com.lc.ibps.org.party.persistence.vo;

/**
 * 人员的角色；canDelete 为假的角色不随人员保存
 */
public class PartyRoleVo {
	private String id;
	private boolean canDelete;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public boolean isCanDelete() { return canDelete; }
	public void setCanDelete(boolean canDelete) { this.canDelete = canDelete; }
}
