/*
 * Read-side desktop column DAO bean on the MyBatis query base, sharing the DesktopColumnPo
 * class-name namespace with the write DAO.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

import org.springframework.stereotype.Repository;

/**
 * 桌面栏目 查询DAO接口实现
 */
@Repository
public class DesktopColumnQueryDaoImpl extends MyBatisQueryDaoImpl<String, DesktopColumnPo> implements DesktopColumnQueryDao {

	@Override
	public String getNamespace() {
		return DesktopColumnPo.class.getName();
	}
}
