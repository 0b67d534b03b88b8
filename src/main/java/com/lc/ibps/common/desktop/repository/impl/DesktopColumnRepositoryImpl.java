/*
 * Repository for desktop columns: newInstance wraps a DesktopColumnPo in a DesktopColumn domain
 * object from the application context, reads go through the desktop column query DAO under the
 * ibps.sys cache name, and getCounts runs the count statement getCounts.
 */
package com.lc.ibps.common.desktop.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 桌面栏目 REPOSITORY接口实现
 */
@Repository
public class DesktopColumnRepositoryImpl extends AbstractRepository<String, DesktopColumnPo, DesktopColumn> implements DesktopColumnRepository {
	@Resource
	private DesktopColumnQueryDao desktopColumnQueryDao;

	@Override
	public DesktopColumn newInstance() {
		return newInstance(new DesktopColumnPo());
	}

	@Override
	public DesktopColumn newInstance(DesktopColumnPo po) {
		// Taken from the context so it is a fresh prototype instance with its @Resource DAOs
		// injected; an instance built with new would not have them.
		DesktopColumn desktopColumn = AppUtil.getBean(DesktopColumn.class);
		desktopColumn.setData(po);
		return desktopColumn;
	}

	@Override
	protected IQueryDao<String, DesktopColumnPo> getQueryDao() {
		return desktopColumnQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	@Override
	public Integer getCounts() {
		// No parameters are passed, so the count covers every row the statement selects.
		return countByKey("getCounts", null);
	}
}
