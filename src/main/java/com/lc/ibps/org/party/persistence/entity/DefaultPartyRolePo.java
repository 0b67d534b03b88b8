/*
 * Extends the role record with the subsystem's alias and adds a static helper that parses a JSON
 * array into a list of these roles.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.List;

/**
 * 角色及其子系统的别名（读取时取自 ORG_SUBSYSTEM）
 */
public class DefaultPartyRolePo extends PartyRolePo {
	private static final long serialVersionUID = 1L;

	private String subSystemAlias;

	public String getSubSystemAlias() { return subSystemAlias; }
	public void setSubSystemAlias(String subSystemAlias) { this.subSystemAlias = subSystemAlias; }

	/** 空串为 null */
	public static List<DefaultPartyRolePo> fromJsonArrayString(String json) {
		// Delegates to JacksonUtil.getDTOList with this class fixed as the element type.
		return JacksonUtil.getDTOList(json, DefaultPartyRolePo.class);
	}
}
