/*
 * Bean for one grant row, created at createTime, with no checks on its values.
 * RightsDefRepositoryImpl returns these rows either for a whole entity (entityType plus entityId)
 * or filtered further by grantee id and rights type. toString returns the JSON text, so logs show
 * every field.
 */
package com.lc.ibps.common.rights.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 权限定义 持久化对象：实体（类型、主键）授予的对象，type 为权限类型的 key
 */
public class RightsDefPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String entityType;
	private String entityId;
	private String type;
	private String rightsId;
	private String rightsName;
	private Date createTime;

	public String getEntityType() { return entityType; }
	public void setEntityType(String entityType) { this.entityType = entityType; }
	public String getEntityId() { return entityId; }
	public void setEntityId(String entityId) { this.entityId = entityId; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getRightsId() { return rightsId; }
	public void setRightsId(String rightsId) { this.rightsId = rightsId; }
	public String getRightsName() { return rightsName; }
	public void setRightsName(String rightsName) { this.rightsName = rightsName; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }

	/**
	 * Delegates to JacksonUtil, so field names and the Date format in the output follow that
	 * utility's settings.
	 */
	public String toJsonString() {
		return JacksonUtil.toJsonString(this);
	}

	/**
	 * Any exception JacksonUtil throws while serializing also surfaces from toString, for example
	 * while logging.
	 */
	@Override
	public String toString() {
		return toJsonString();
	}
}
