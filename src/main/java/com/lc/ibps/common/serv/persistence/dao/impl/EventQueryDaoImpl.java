/*
 * Reads event records through MyBatis: each finder passes one named parameter to a mapped
 * statement in the EventPo namespace and returns the matching rows as a list.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 事件 DAO接口实现
 *
 */
@Repository
public class EventQueryDaoImpl extends MyBatisQueryDaoImpl<String, EventPo> implements EventQueryDao{

	@Override
    public String getNamespace() {
		return EventPo.class.getName();
	}

	/**
	 * The statement key here is findSourceOrServiceByServiceId, which does not follow the method
	 * name, so renaming either side of the mapping breaks this lookup.
	 */
	@Override
	public List<EventPo> findByServiceId(String serviceId) {
		return this.findByKey("findSourceOrServiceByServiceId", b().a("serviceId", serviceId).p());		
	}

	@Override
	public List<EventPo> findByServiceKey(String serviceKey) {
		return this.findByKey("findByServiceKey", b().a("serviceKey", serviceKey).p());		
	}

	@Override
	public List<EventPo> findBySourceId(String sourceId) {
		return this.findByKey("findBySourceId", b().a("sourceId", sourceId).p());	
	}

}
