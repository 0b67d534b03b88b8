/*
 * Writes event records through MyBatis under the EventPo class-name namespace, and adds a
 * sort-order update on top of the inherited write operations.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.EventDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import org.springframework.stereotype.Repository;

/**
 * 事件 DAO接口实现
 *
 */
@Repository
public class EventDaoImpl extends MyBatisDaoImpl<String, EventPo> implements EventDao {

	/**
	 * Statement keys such as updateSort are looked up inside this namespace, so it has to match
	 * the mapper's namespace.
	 */
	@Override
    public String getNamespace() {
		return EventPo.class.getName();
	}

	@Override
	public void updateSort(String eventId, int sn) {
		this.updateByKey("updateSort", b().a("sn", sn).a("id", eventId).p());		
	}
}
