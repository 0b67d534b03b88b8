package com.lc.ibps.org.spi;

import java.util.ServiceLoader;

/**
 * 经 ServiceLoader 取得 SpiUserService 的实现
 */
public class SpiUserServiceUtil {

	/** 没有实现时抛出 NoSuchElementException */
	public static SpiUserService load() {
		// Each call builds a new ServiceLoader and provider; with several providers, the first
		// listed wins.
		return ServiceLoader.load(SpiUserService.class).iterator().next();
	}
}
