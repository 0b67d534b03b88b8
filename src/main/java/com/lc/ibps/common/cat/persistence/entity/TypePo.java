/*
 * Persistence object for a category type node: it belongs to a category through categoryKey, sits
 * in a tree through parentId, depth, isLeaf and path, and carries a key, name, structure type,
 * sort number, owner and creator.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 分类类型 持久化对象；path 为从分类起的点分主键
 */
public class TypePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String categoryKey;
	private String name;
	private String typeKey;
	private String struType;
	private Integer sn;
	private String ownerId;
	private Integer depth;
	/**
	 * Kept as a string flag; initFromTypeVo sets it to "Y" on every type it builds.
	 */
	private String isLeaf;
	private String parentId;
	/**
	 * Dotted chain of ids ending in this node's own id and a trailing dot: initFromTypeVo turns a
	 * form path "c1.t1." and id "t2" into "c1.t1.t2.", and getByPath passes a pattern against it.
	 */
	private String path;
	private String createBy;

	public String getCategoryKey() { return categoryKey; }
	public void setCategoryKey(String categoryKey) { this.categoryKey = categoryKey; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getTypeKey() { return typeKey; }
	public void setTypeKey(String typeKey) { this.typeKey = typeKey; }
	public String getStruType() { return struType; }
	public void setStruType(String struType) { this.struType = struType; }
	public Integer getSn() { return sn; }
	public void setSn(Integer sn) { this.sn = sn; }
	public String getOwnerId() { return ownerId; }
	public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
	public Integer getDepth() { return depth; }
	public void setDepth(Integer depth) { this.depth = depth; }
	public String getIsLeaf() { return isLeaf; }
	public void setIsLeaf(String isLeaf) { this.isLeaf = isLeaf; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
}
