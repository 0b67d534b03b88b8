package com.lc.ibps.api.org.service;

/**
 * 角色服务
 */
public interface IPartyRoleService {

	/** 该账号用户的角色（含 subSystemAlias）的 JSON 数组 */
	String findByUserAccountJson(String account);
}
