/*
 * Maps any AbstractPartyPo onto a fresh PartyEntityPo field by field, adding a depth worked out
 * from the path.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.org.party.persistence.entity.AbstractPartyPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * 由组织、岗位、角色、人员构造其参与者实体
 */
public class PartyEntityBuilder {

	/** 深度为路径的段数："a." 为 1，"a.b." 为 2 */
	public static PartyEntityPo buildPartyEntity(AbstractPartyPo po) {
		PartyEntityPo entity = new PartyEntityPo();
		entity.setId(po.getId());
		entity.setName(po.getName());
		entity.setAlias(po.getAlias());
		entity.setParentId(po.getParentId());
		entity.setPath(po.getPath());
		// A null path throws NullPointerException here; split drops trailing empty strings, so
		// 'a.b.' and 'a.b' both give 2.
		entity.setDepth(po.getPath().split("\\.").length);
		entity.setPartyType(po.getPartyType());
		entity.setSn(po.getSn());
		entity.setCreateBy(po.getCreateBy());
		return entity;
	}
}
