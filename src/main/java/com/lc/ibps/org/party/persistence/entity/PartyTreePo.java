/*
 * Abstract base for the group, role and entity tree nodes, holding the name, icon, type and
 * parentId each node shares plus the String id from AbstractPo.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 树节点共有的属性（不存库）
 */
public abstract class PartyTreePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String name;
	private String icon;
	private String type;
	/**
	 * Holds another node's id; the class sets no value for roots.
	 */
	private String parentId;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
}
