/*
 * Domain object for desktop columns that also seeds the default set: initDesktopColumn reads a
 * column list from the classpath resource /desktop/columns.json, stamps each column with the
 * tenant, looks it up by alias and tenant, and creates it when missing or, with cover, updates the
 * stored row. One instance is reused for every column by resetting its data before each create or
 * update; the class is transactional and prototype-scoped.
 */
package com.lc.ibps.common.desktop.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 桌面栏目 领域对象；默认栏目取自 desktop/columns.json
 */
@Transactional
@Scope("prototype")
public class DesktopColumn extends AbstractDomain<String, DesktopColumnPo> {
	@Resource
	private DesktopColumnDao desktopColumnDao;
	@Resource
	private DesktopColumnQueryDao desktopColumnQueryDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, DesktopColumnPo> getInternalDao() {
		return desktopColumnDao;
	}

	@Override
	protected IQueryDao<String, DesktopColumnPo> getInternalQueryDao() {
		return desktopColumnQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	/**
	 * 建立尚无的默认栏目（不分租户）；cover 时也改写已有的
	 */
	public void initDesktopColumn(boolean cover) throws IOException {
		// A null tenant id seeds the tenant-independent set.
		initDesktopColumn(null, cover);
	}

	/**
	 * 按别名建立租户 tenantId（为空时不分租户）尚无的默认栏目；cover 时也改写已有的
	 */
	public void initDesktopColumn(String tenantId, boolean cover) throws IOException {
		List<DesktopColumnPo> columns;
		// try-with-resources closes the stream even when parsing fails; read and parse errors
		// reach the caller as IOException.
		try (InputStream in = DesktopColumn.class.getResourceAsStream("/desktop/columns.json")) {
			columns = new ObjectMapper().readValue(in, new TypeReference<List<DesktopColumnPo>>() {});
		}
		for (DesktopColumnPo po : columns) {
			po.setTenantId(tenantId);
			// Looked up before setData so the stored row's id is known; alias together with
			// tenantId identifies the column.
			DesktopColumnPo stored = desktopColumnQueryDao.getByKey("getByAlias", b().a("alias", po.getAlias()).a("tenantId", tenantId).p());
			// create() and update() below work on the data set here, so this must come first for
			// each column.
			setData(po);
			if (stored == null) {
				create();
			} else if (cover) {
				// Copying the stored id onto po makes update() rewrite the existing row; without
				// cover an existing column is left untouched.
				po.setId(stored.getId());
				update();
			}
		}
	}
}
