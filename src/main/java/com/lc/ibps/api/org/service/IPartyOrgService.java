package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.PartyEntity;

/**
 * 组织服务
 */
public interface IPartyOrgService {

	/** 组织，不存在时为 null */
	PartyEntity getById(String id);
}
