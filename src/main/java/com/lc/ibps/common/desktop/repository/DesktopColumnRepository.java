package com.lc.ibps.common.desktop.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

/**
 * 桌面栏目 REPOSITORY接口
 */
public interface DesktopColumnRepository extends IRepository<String, DesktopColumnPo, DesktopColumn> {

	/** 桌面栏目总数 */
	Integer getCounts();
}
