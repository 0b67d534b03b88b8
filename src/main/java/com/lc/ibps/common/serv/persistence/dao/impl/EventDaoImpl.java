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

	@Override
    public String getNamespace() {
		return EventPo.class.getName();
	}

	@Override
	public void updateSort(String eventId, int sn) {
		// sn is narrowed to short, so values outside -32768..32767 wrap; for example, 40000 is
		// stored as -25536.
		this.updateByKey("updateSort", b().a("sn", (short) sn).a("id", eventId).p());		
	}
}
