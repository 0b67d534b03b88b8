/*
 * Row of the menu resource tree: each resource belongs to a system, points to its parent and
 * carries a path, an alias, an optional default URL, display flags and a sequence number. The
 * flags are kept as strings and copied unchanged into ResourcesXml for export.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 菜单资源 持久化对象；path 为自根起以点分隔的 id，synSubSign 只是修改时的请求标记，不入库
 */
public class ResourcesPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String parentId;
	/**
	 * findByPath matches on this value to fetch a subtree, and loadXml relies on ordering by it so
	 * that parents come before children.
	 */
	private String path;
	private String systemId;
	private String name;
	/**
	 * Conflicts are counted by isAliasExists, and getBySystemIdAlias looks a resource up by this
	 * value within a system.
	 */
	private String alias;
	/**
	 * May be empty; findUrlSetByUserId drops empty values, and getByUrl and findByUrl match on it.
	 */
	private String defaultUrl;
	private String desc;
	private String icon;
	private String displayInMenu;
	private String isFolder;
	private String isOpen;
	/**
	 * Order among siblings; isSnExists counts collisions and getMaxSnResources finds the highest
	 * under a parent.
	 */
	private Integer sn;
	private String synSubSign;

	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getSystemId() { return systemId; }
	public void setSystemId(String systemId) { this.systemId = systemId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getDefaultUrl() { return defaultUrl; }
	public void setDefaultUrl(String defaultUrl) { this.defaultUrl = defaultUrl; }
	public String getDesc() { return desc; }
	public void setDesc(String desc) { this.desc = desc; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getDisplayInMenu() { return displayInMenu; }
	public void setDisplayInMenu(String displayInMenu) { this.displayInMenu = displayInMenu; }
	public String getIsFolder() { return isFolder; }
	public void setIsFolder(String isFolder) { this.isFolder = isFolder; }
	public String getIsOpen() { return isOpen; }
	public void setIsOpen(String isOpen) { this.isOpen = isOpen; }
	public Integer getSn() { return sn; }
	public void setSn(Integer sn) { this.sn = sn; }
	public String getSynSubSign() { return synSubSign; }
	public void setSynSubSign(String synSubSign) { this.synSubSign = synSubSign; }
}
