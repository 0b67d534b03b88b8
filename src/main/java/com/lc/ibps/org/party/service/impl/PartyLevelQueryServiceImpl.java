/*
 * Read-only level lookup that fetches a PartyLevelPo by id through the repository and returns it
 * serialized as JSON.
 */
package com.lc.ibps.org.party.service.impl;

import com.lc.ibps.api.org.service.IPartyLevelQueryService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 参与者等级查询服务
 */
@Service
public class PartyLevelQueryServiceImpl implements IPartyLevelQueryService {
	@Resource
	private PartyLevelRepository partyLevelRepository;

	@Override
	public String get(String id) {
		PartyLevelPo po = partyLevelRepository.get(id);
		// A missing id yields null rather than JSON text, so callers must check for null before
		// parsing.
		return po == null ? null : JacksonUtil.toJsonString(po);
	}
}
