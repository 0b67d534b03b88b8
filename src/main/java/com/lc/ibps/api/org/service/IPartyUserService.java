package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.User;

/**
 * 用户服务
 */
public interface IPartyUserService {

	/** 账号不存在时返回 null */
	User getByAccount(String account);
}
