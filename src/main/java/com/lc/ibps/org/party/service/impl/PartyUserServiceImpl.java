/*
 * Resolves a user by account through the repository's getByAccount and returns the PartyUserPo as
 * the API User type.
 */
package com.lc.ibps.org.party.service.impl;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 用户服务
 */
@Service
public class PartyUserServiceImpl implements IPartyUserService {
	@Resource
	private PartyUserRepository partyUserRepository;

	@Override
	public User getByAccount(String account) {
		return partyUserRepository.getByAccount(account);
	}
}
