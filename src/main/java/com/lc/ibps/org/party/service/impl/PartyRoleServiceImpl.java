/*
 * Turns the roles found for a user account into a JSON string, serializing the repository's
 * DefaultPartyRolePo list as it is.
 */
package com.lc.ibps.org.party.service.impl;

import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 角色服务
 */
@Service
public class PartyRoleServiceImpl implements IPartyRoleService {
	@Resource
	private PartyRoleRepository partyRoleRepository;

	@Override
	public String findByUserAccountJson(String account) {
		return JacksonUtil.toJsonString(partyRoleRepository.findByUserAccount(account));
	}
}
