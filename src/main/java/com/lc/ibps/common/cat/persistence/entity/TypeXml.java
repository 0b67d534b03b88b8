/*
 * JAXB binding for the type import XML: each type element's attributes map onto the fields of the
 * same name, and nested type elements fill the types list, so one root element unmarshals into a
 * whole tree of TypeXml nodes.
 */
package com.lc.ibps.common.cat.persistence.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 分类类型导入 XML：type 元素，子类型为嵌套的 type 元素；isCate 非 0 的节点只是分类，不建类型
 */
@XmlRootElement(name = "type")
@XmlAccessorType(XmlAccessType.FIELD)
public class TypeXml {
	/**
	 * A Short, so it is null when the attribute is absent rather than 0.
	 */
	@XmlAttribute
	private Short isCate;
	@XmlAttribute
	private String typeKey;
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String struType;
	@XmlAttribute
	private String ownerId;
	/**
	 * Can be null when the element has no nested type elements, so check before iterating.
	 */
	@XmlElement(name = "type")
	private List<TypeXml> types;

	public Short getIsCate() { return isCate; }
	public String getTypeKey() { return typeKey; }
	public String getName() { return name; }
	public String getStruType() { return struType; }
	public String getOwnerId() { return ownerId; }
	public List<TypeXml> getTypes() { return types; }
}
