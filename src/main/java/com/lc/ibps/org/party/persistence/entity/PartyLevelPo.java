/*
 * Level row naming a rank value for one party type within a tenant, with a static helper that
 * builds one instance from a JSON object string.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者等级（PARTY_LEVEL）：参与者类型与等级值成对唯一
 */
public class PartyLevelPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String name;
	private String type;
	/**
	 * Boxed Integer, so an unset level stays null; the uniqueness of the type and level pair is
	 * not enforced by this class.
	 */
	private Integer level;
	private String tenantId;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public Integer getLevel() { return level; }
	public void setLevel(Integer level) { this.level = level; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }

	/** 空串或 "null" 为 null */
	public static PartyLevelPo fromJsonString(String json) {
		// Delegates parsing to JacksonUtil.getDTO with this class as the target type.
		return JacksonUtil.getDTO(json, PartyLevelPo.class);
	}
}
