/*
 * Stores one attribute value for one party, scoped by tenant.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者属性值（PARTY_ATTR_VALUE）
 */
public class PartyAttrValuePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Property names follow the getters, partyID and attrID with capital ID, unlike tenantId, so
	 * any mapping must use that exact case.
	 */
	private String partyID;
	private String attrID;
	/**
	 * The value is always kept as a String, whatever kind of data the attribute holds.
	 */
	private String value;
	private String tenantId;

	public String getPartyID() { return partyID; }
	public void setPartyID(String partyID) { this.partyID = partyID; }
	public String getAttrID() { return attrID; }
	public void setAttrID(String attrID) { this.attrID = attrID; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
}
