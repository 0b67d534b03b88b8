/*
 * JAXB binding for one dict element of the dictionary import XML: key, name and sn come from
 * attributes, and nested dict elements fill the dicts list, forming an item tree.
 */
package com.lc.ibps.common.cat.persistence.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * 数据字典导入 XML 的字典项 dict，子项为嵌套的 dict
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DictXml {
	@XmlAttribute
	private String key;
	@XmlAttribute
	private String name;
	/**
	 * An Integer, so a missing sn attribute leaves null rather than 0.
	 */
	@XmlAttribute
	private Integer sn;
	@XmlElement(name = "dict")
	private List<DictXml> dicts;

	public String getKey() { return key; }
	public String getName() { return name; }
	public Integer getSn() { return sn; }
	public List<DictXml> getDicts() { return dicts; }
}
