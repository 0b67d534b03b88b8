package com.lc.ibps.api.org.service;

/**
 * 参与者等级查询服务
 */
public interface IPartyLevelQueryService {

	/** 等级的 JSON，不存在时为 null */
	String get(String id);
}
