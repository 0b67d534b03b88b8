package com.lc.ibps.api.auth.service;

/**
 * 子系统查询服务
 */
public interface ISubSysQueryService {

	/** 子系统的 JSON；不存在时为 null */
	String get(String id);
}
