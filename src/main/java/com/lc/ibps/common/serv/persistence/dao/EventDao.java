/*
 * Write-side event DAO; updateSort takes an event id and a new sn.
 */
package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

/**
 * 事件 DAO接口
 */
public interface EventDao extends IDao<String, EventPo> {

	void updateSort(String eventId, int sn);
}
