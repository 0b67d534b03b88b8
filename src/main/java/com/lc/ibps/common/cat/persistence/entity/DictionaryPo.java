/*
 * Persistence object for one data dictionary item: the type it belongs to, its key and display
 * name, its parent and its sort number.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 数据字典 持久化对象；父节点为上级字典项，顶层项的父节点为其类型
 */
public class DictionaryPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String typeId;
	/**
	 * Looked up together with typeId by the repository's getByTypeIdKey, so a key is meant to pick
	 * one item within a type.
	 */
	private String key;
	private String name;
	/**
	 * findChilds in the repository follows this link downward, one level per query.
	 */
	private String parentId;
	private Integer sn;

	public String getTypeId() { return typeId; }
	public void setTypeId(String typeId) { this.typeId = typeId; }
	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public Integer getSn() { return sn; }
	public void setSn(Integer sn) { this.sn = sn; }
}
