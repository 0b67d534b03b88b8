package com.lc.ibps.api.common.desktop.service;

import java.io.IOException;

/**
 * 桌面栏目服务
 */
public interface IDesktopColumnService {

	/** 为租户建立默认桌面栏目 */
	void initTemplate(String tenantId) throws IOException;
}
