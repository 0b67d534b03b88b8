/*
 * Looks up an organization by id through the org repository and passes the result of get straight
 * back as the API PartyEntity type.
 */
package com.lc.ibps.org.party.service.impl;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.org.service.IPartyOrgService;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 组织服务
 */
@Service
public class PartyOrgServiceImpl implements IPartyOrgService {
	@Resource
	private PartyOrgRepository partyOrgRepository;

	@Override
	public PartyEntity getById(String id) {
		return partyOrgRepository.get(id);
	}
}
