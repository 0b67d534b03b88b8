/*
 * Declares event lookups by service key, source id and service id on top of the generic repository
 * over EventPo rows and Event domain objects.
 */
package com.lc.ibps.common.serv.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import java.util.List;

/**
 * 事件 REPOSITORY接口
 *
 */
public interface EventRepository extends IRepository<String, EventPo, Event>{

	List<EventPo> findByServiceKey(String serviceKey);
	
	/**
	 * In the implementation, the one-argument overload delegates here with a null type.
	 */
	List<EventPo> findByServiceKey(String serviceKey, String type);
	
	List<EventPo> findBySourceId(String sourceId);
	
	List<EventPo> findBySourceId(String sourceId, String type);

	List<EventPo> findByServiceId(String serviceId);


}
