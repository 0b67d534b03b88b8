/*
 * JAXB root for the dictionary import XML: a typeDict element's attributes describe a type within
 * a category, nested typeDict elements give child types and dict elements give that type's items,
 * so one document carries a whole type tree together with its dictionaries.
 */
package com.lc.ibps.common.cat.persistence.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 数据字典导入 XML：typeDict 元素为类型（无 typeKey 时只是外层），含子类型 typeDict 与字典项 dict；owner 为账号或用户主键
 */
@XmlRootElement(name = "typeDict")
@XmlAccessorType(XmlAccessType.FIELD)
public class TypeDictXml {
	@XmlAttribute
	private String typeKey;
	@XmlAttribute
	private String categoryKey;
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String struType;
	/**
	 * An Integer, so an omitted sn attribute stays null.
	 */
	@XmlAttribute
	private Integer sn;
	/**
	 * Kept as the raw attribute text; nothing here resolves it to an account or user.
	 */
	@XmlAttribute
	private String owner;
	@XmlElement(name = "typeDict")
	private List<TypeDictXml> typeDicts;
	@XmlElement(name = "dict")
	private List<DictXml> dicts;

	public String getTypeKey() { return typeKey; }
	public String getCategoryKey() { return categoryKey; }
	public String getName() { return name; }
	public String getStruType() { return struType; }
	public Integer getSn() { return sn; }
	public String getOwner() { return owner; }
	public List<TypeDictXml> getTypeDicts() { return typeDicts; }
	public List<DictXml> getDicts() { return dicts; }
}
