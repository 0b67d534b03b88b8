/*
 * Builds Event domain objects and looks up event rows by service key, source id or service id,
 * optionally narrowed by an event type. Each finder runs a named query on the event query DAO and
 * passes the rows through the inherited transferPoList before returning them. getInternal fills in
 * display names for an event's source and target services by loading them through the service
 * repository. That repository in turn calls this one to follow event chains.
 */
package com.lc.ibps.common.serv.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 事件 REPOSITORY接口实现
 *
 */
@Repository
public class EventRepositoryImpl extends AbstractRepository<String, EventPo, Event> implements EventRepository {

	@Resource
	private EventQueryDao eventQueryDao;
	@Resource
	@Lazy
	private ServiceRepository serviceRepository;
	
	@Override
	public Event newInstance() {
		EventPo po = new EventPo();
		// The domain object comes from the Spring context through AppUtil, so its injected fields
		// are set, and then it is bound to a new empty EventPo.
		Event event = AppUtil.getBean(Event.class);
		event.setData(po);
		return event;
	}

	@Override
	public Event newInstance(EventPo po) {
		Event event = AppUtil.getBean(Event.class);
		event.setData(po);
		return event;
	}

	@Override
	protected IQueryDao<String, EventPo> getQueryDao() {
		return eventQueryDao;
	}

	@Override
    public String getInternalCacheName() {
        return "ibps.sys";
    }

	@Override
	public void getInternal(EventPo eventPo) {
		if(BeanUtils.isEmpty(eventPo)){
			return;
		}
		// Each name is set only when its service is found; a deleted service leaves it empty.
		ServicePo source = serviceRepository.get(eventPo.getSourceId());
		if (BeanUtils.isNotEmpty(source)) {
			eventPo.setSourceName(source.getName());
		}
		ServicePo service = serviceRepository.get(eventPo.getServiceId());
		if (BeanUtils.isNotEmpty(service)) {
			eventPo.setServiceName(service.getName());
		}
	}
	
	@Override
	public List<EventPo> findByServiceKey(String serviceKey) {
		// A null type is passed to the query, so how a null type filters is left to the mapped
		// statement.
		return this.findByServiceKey(serviceKey, null);
	}
	
	@Override
	public List<EventPo> findByServiceKey(String serviceKey, String type) {
		List<EventPo> events = eventQueryDao.findByKey("findIdsByServiceKey", b().a("serviceKey", serviceKey).a("type", type).p());
		return transferPoList(events);
	}

	@Override
	public List<EventPo> findBySourceId(String sourceId) {
		return this.findBySourceId(sourceId, null);
	}

	@Override
	public List<EventPo> findBySourceId(String sourceId, String type) {
		List<EventPo> events = eventQueryDao.findByKey("findIdsBySourceId", b().a("sourceId", sourceId).a("type", type).p());
		return transferPoList(events);
	}
	
	@Override
	public List<EventPo> findByServiceId(String serviceId) {	
		List<EventPo> events = eventQueryDao.findByKey("findSourceOrServiceIdsByServiceId",b().a("serviceId", serviceId).p());
		return transferPoList(events);
		
	}

}
