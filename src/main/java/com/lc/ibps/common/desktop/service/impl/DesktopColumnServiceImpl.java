/*
 * Seeds one tenant's default desktop columns: it takes a fresh DesktopColumn from the repository
 * and runs initDesktopColumn without cover, so columns that already exist keep their stored
 * values.
 */
package com.lc.ibps.common.desktop.service.impl;

import com.lc.ibps.api.common.desktop.service.IDesktopColumnService;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;

import java.io.IOException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 桌面栏目服务实现
 */
@Service
public class DesktopColumnServiceImpl implements IDesktopColumnService {
	@Resource
	private DesktopColumnRepository desktopColumnRepository;

	@Override
	public void initTemplate(String tenantId) throws IOException {
		desktopColumnRepository.newInstance().initDesktopColumn(tenantId, false);
	}
}
