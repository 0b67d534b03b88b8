package com.lc.ibps.org.party.builder;

import com.lc.ibps.org.party.persistence.entity.AbstractPartyPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

/**
 * 由组织、岗位、角色构造其参与者实体
 */
public class PartyEntityBuilder {

	public static PartyEntityPo buildPartyEntity(PartyOrgPo po) {
		return build(po);
	}

	public static PartyEntityPo buildPartyEntity(PartyPositionPo po) {
		return build(po);
	}

	public static PartyEntityPo buildPartyEntity(PartyRolePo po) {
		return build(po);
	}

	/** 深度为路径的段数："a." 为 1，"a.b." 为 2 */
	private static PartyEntityPo build(AbstractPartyPo po) {
		PartyEntityPo entity = new PartyEntityPo();
		entity.setId(po.getId());
		entity.setName(po.getName());
		entity.setAlias(po.getAlias());
		entity.setParentId(po.getParentId());
		entity.setPath(po.getPath());
		entity.setDepth(po.getPath().split("\\.").length);
		entity.setPartyType(po.getPartyType());
		entity.setSn(po.getSn());
		entity.setCreateBy(po.getCreateBy());
		return entity;
	}
}
