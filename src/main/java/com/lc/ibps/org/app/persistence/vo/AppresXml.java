/*
 * JAXB tree for application resources. With FIELD access, every non-static field, including the
 * nested appres list, is bound as XML, and the class exposes only getters. An export builds one
 * node per AppresPo and nests children through getAppres; ids, parentId, path and systemId never
 * appear.
 */
package com.lc.ibps.org.app.persistence.vo;

import com.lc.ibps.org.app.persistence.entity.AppresPo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 应用资源的导入导出 XML：一个 appres 元素，子资源为嵌套的 appres 元素
 */
@XmlRootElement(name = "appres")
@XmlAccessorType(XmlAccessType.FIELD)
public class AppresXml {
	private String alias;
	private String name;
	private String defaultUrl;
	private String desc;
	private String icon;
	private String iconBgColor;
	private String iconFontColor;
	private String iconType;
	private String displayInMenu;
	private String isFolder;
	private String isOpen;
	private Integer sn;
	/**
	 * Starts empty, so a leaf has no child elements and getAppres is non-null on new objects.
	 */
	private List<AppresXml> appres = new ArrayList<AppresXml>();

	/**
	 * JAXB needs this no-argument constructor to create instances while reading XML.
	 */
	public AppresXml() {
	}

	/** 导出：复制一条资源（不含子资源） */
	public AppresXml(AppresPo po) {
		// Only display fields are copied; the caller builds the tree by adding each child's
		// AppresXml to getAppres.
		alias = po.getAlias();
		name = po.getName();
		defaultUrl = po.getDefaultUrl();
		desc = po.getDesc();
		icon = po.getIcon();
		iconBgColor = po.getIconBgColor();
		iconFontColor = po.getIconFontColor();
		iconType = po.getIconType();
		displayInMenu = po.getDisplayInMenu();
		isFolder = po.getIsFolder();
		isOpen = po.getIsOpen();
		sn = po.getSn();
	}

	public String getAlias() { return alias; }
	public String getName() { return name; }
	public String getDefaultUrl() { return defaultUrl; }
	public String getDesc() { return desc; }
	public String getIcon() { return icon; }
	public String getIconBgColor() { return iconBgColor; }
	public String getIconFontColor() { return iconFontColor; }
	public String getIconType() { return iconType; }
	public String getDisplayInMenu() { return displayInMenu; }
	public String getIsFolder() { return isFolder; }
	public String getIsOpen() { return isOpen; }
	public Integer getSn() { return sn; }
	/**
	 * Returns the live list rather than a copy, so adding to it changes what is marshalled.
	 */
	public List<AppresXml> getAppres() { return appres; }
}
