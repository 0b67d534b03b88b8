/*
 * Holds the fields shared by the employee, entity, organization, position and role records, all
 * keyed by the String id from AbstractPo and exposed through PartyEntity. Subclasses add only
 * their own columns and inherit these plain accessors, which do no checking or conversion.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者共有的属性；组织、岗位、角色读取时 parentId、path、sn、createBy 取自其参与者实体
 */
public abstract class AbstractPartyPo extends AbstractPo<String> implements PartyEntity {
	private static final long serialVersionUID = 1L;

	private String name;
	private String alias;
	private String partyType;
	private String parentId;
	private String path;
	/**
	 * Boxed Long, so an unset order number stays null rather than 0.
	 */
	private Long sn;
	private String createBy;
	private String tenantId;

	/**
	 * Only getName is marked as an override; the other accessors are plain bean properties.
	 */
	@Override
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getPartyType() { return partyType; }
	public void setPartyType(String partyType) { this.partyType = partyType; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public Long getSn() { return sn; }
	public void setSn(Long sn) { this.sn = sn; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
}
