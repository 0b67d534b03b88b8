/*
 * Spring repository bean for writing desktop columns through the shared MyBatis base DAO; its
 * mapper namespace is the DesktopColumnPo class name.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

import org.springframework.stereotype.Repository;

/**
 * 桌面栏目 DAO接口实现
 */
@Repository
public class DesktopColumnDaoImpl extends MyBatisDaoImpl<String, DesktopColumnPo> implements DesktopColumnDao {

	@Override
	public String getNamespace() {
		return DesktopColumnPo.class.getName();
	}
}
