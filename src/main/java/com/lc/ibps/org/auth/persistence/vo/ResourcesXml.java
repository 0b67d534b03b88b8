/*
 * JAXB form of one menu resource and its children, used for export and import. A resource is
 * copied field by field, and children are appended to its list so the XML nests one resources
 * element per descendant.
 */
package com.lc.ibps.org.auth.persistence.vo;

import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 菜单资源的导入导出 XML：一个 resources 元素，子资源为嵌套的 resources 元素
 */
@XmlRootElement(name = "resources")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourcesXml {
	private String alias;
	private String name;
	private String icon;
	private String displayInMenu;
	private String isFolder;
	private String isOpen;
	private String defaultUrl;
	private String desc;
	private Integer sn;
	/**
	 * Initialised eagerly so loadXml can append children without a null check; with FIELD access
	 * JAXB writes each entry as a nested resources element.
	 */
	private List<ResourcesXml> resources = new ArrayList<ResourcesXml>();

	/**
	 * JAXB needs a no-argument constructor to unmarshal.
	 */
	public ResourcesXml() {
	}

	/** 导出：复制一条资源（不含子资源） */
	public ResourcesXml(ResourcesPo po) {
		// Only descriptive fields are copied; id, parentId, path and systemId stay out, so an
		// import must assign them anew.
		alias = po.getAlias();
		name = po.getName();
		icon = po.getIcon();
		displayInMenu = po.getDisplayInMenu();
		isFolder = po.getIsFolder();
		isOpen = po.getIsOpen();
		defaultUrl = po.getDefaultUrl();
		desc = po.getDesc();
		sn = po.getSn();
	}

	public String getAlias() { return alias; }
	public String getName() { return name; }
	public String getIcon() { return icon; }
	public String getDisplayInMenu() { return displayInMenu; }
	public String getIsFolder() { return isFolder; }
	public String getIsOpen() { return isOpen; }
	public String getDefaultUrl() { return defaultUrl; }
	public String getDesc() { return desc; }
	public Integer getSn() { return sn; }
	public List<ResourcesXml> getResources() { return resources; }
}
