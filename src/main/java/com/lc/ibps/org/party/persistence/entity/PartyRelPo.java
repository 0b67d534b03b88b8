/*
 * Generic link between two parties: mainPid and mainType describe one end, subPid and subType the
 * other, within a tenant.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者关系（PARTY_REL）：主体、辅体及关系类型（PartyRelType.key()）
 */
public class PartyRelPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Each end stores its party type beside its id, so a relation carries both kinds without
	 * further lookups.
	 */
	private String mainPid;
	private String mainType;
	private String subPid;
	private String subType;
	/**
	 * Kept as a String, while PartyRelRepository.getByMainIdSubIdBiz takes a PartyRelType; any new
	 * relation kind must use that enum's key text.
	 */
	private String biz;
	private String tenantId;

	public String getMainPid() { return mainPid; }
	public void setMainPid(String mainPid) { this.mainPid = mainPid; }
	public String getMainType() { return mainType; }
	public void setMainType(String mainType) { this.mainType = mainType; }
	public String getSubPid() { return subPid; }
	public void setSubPid(String subPid) { this.subPid = subPid; }
	public String getSubType() { return subType; }
	public void setSubType(String subType) { this.subType = subType; }
	public String getBiz() { return biz; }
	public void setBiz(String biz) { this.biz = biz; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
}
