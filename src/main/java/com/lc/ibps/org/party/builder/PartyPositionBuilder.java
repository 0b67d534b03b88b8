/*
 * Fills the display fields of position records in place: the level name and level come from the
 * party-level service's JSON, and the organization name comes from the organization service. Both
 * services are fetched from the application context for each position, so every record costs two
 * lookups. Empty lists or records are skipped, and a missing level or organization leaves its
 * fields unchanged.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.org.service.IPartyLevelQueryService;
import com.lc.ibps.api.org.service.IPartyOrgService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.List;

/**
 * 人员岗位构造器
 *
 */
public class PartyPositionBuilder {

	public static void build(List<PartyPositionPo> list) {
		if (BeanUtils.isEmpty(list)) {
			return;
		}

		for (PartyPositionPo po : list) {
			PartyPositionBuilder.build(po);
		}
	}

	public static void build(PartyPositionPo po) {
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		IPartyLevelQueryService partyLevelQueryService = AppUtil.getBean(IPartyLevelQueryService.class);
		String data = partyLevelQueryService.get(po.getLevelID());
		PartyLevelPo levelPo = PartyLevelPo.fromJsonString(data);
		if(BeanUtils.isNotEmpty(levelPo)){
			po.setLevelName(levelPo.getName());
			po.setLevel(levelPo.getLevel());
		}

		IPartyOrgService partyOrgService = AppUtil.getBean(IPartyOrgService.class);
		PartyEntity org = partyOrgService.getById(po.getOrgID());
		if(BeanUtils.isNotEmpty(org)){
			po.setOrgName(org.getName());
		}
	}
}
