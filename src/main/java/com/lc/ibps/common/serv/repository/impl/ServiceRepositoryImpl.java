/*
 * Builds Service domain objects and reads services by key, by parent, and along chains of before
 * and after events. A chain starts from the events whose source is the given service. It keeps
 * only enabled events whose target service still exists, and it follows a target's own events when
 * the event allows that. Each recursive level adds one inner list, so callers get services grouped
 * by chain depth. Event lookups go through the event repository, which calls back into this
 * repository to resolve service names.
 */
package com.lc.ibps.common.serv.repository.impl;

import com.lc.ibps.api.base.constants.ServiceContants;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.serv.domain.Service;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * Dubbo服务 REPOSITORY接口实现
 *
 */
@Repository
public class ServiceRepositoryImpl extends AbstractRepository<String, ServicePo, Service> implements ServiceRepository {

	@Resource
	private ServiceQueryDao serviceQueryDao;
	@Autowired
	@Lazy
	private EventRepository eventRepository;

	@Override
	public Service newInstance() {
		ServicePo po = new ServicePo();
		Service service = AppUtil.getBean(Service.class);
		service.setData(po);
		return service;
	}

	@Override
	public Service newInstance(ServicePo po) {
		Service service = AppUtil.getBean(Service.class);
		service.setData(po);
		return service;
	}

	@Override
	protected IQueryDao<String, ServicePo> getQueryDao() {
		return serviceQueryDao;
	}
	
	@Override
    public String getInternalCacheName() {
        return "ibps.sys";
    }

	@Override
	public ServicePo getByKey(String key) {
		return this.getServiceByKey(key);
	}

	@Override
	public List<ServicePo> loadByWsdl(String wsdl, String group, String version) {
		return null;
	}

	@Override
	public ServicePo getServiceByKey(String key) {
		// This takes two steps: the getIdByKey statement finds the record, then get loads the full
		// service by its id. An unknown key returns null.
		ServicePo servicePo = serviceQueryDao.getByKey("getIdByKey", key);
		return BeanUtils.isEmpty(servicePo) ? null : get(servicePo.getId());
	}

	@Override
	public List<List<ServicePo>> findBeforeServices(String id) {
		List<EventPo> beforeEvents = eventRepository.findBySourceId(id, ServiceContants.ServiceEventEnum.BEFORE.getCode());
		List<List<ServicePo>> allBeforeServices = new ArrayList<List<ServicePo>>();
		//递归把事件类型为前置，并且前置事件启用的服务加到allBeforeServices中
		findBeforeServices(beforeEvents, allBeforeServices);
		return allBeforeServices;
	}

	private void findBeforeServices(List<EventPo> beforeEvents, List<List<ServicePo>> allBeforeServices) {
		List<ServicePo> beforeServices = new ArrayList<>();
		for(EventPo event : beforeEvents){
			if ("Y".equals(event.getEnabled())){//事件未启用，跳过
				ServicePo service = get(event.getServiceId());
				if(BeanUtils.isNotEmpty(service)){//服务不存在，跳过
					// The flag is set on the loaded ServicePo, so each service carries the
					// ignoreException setting of the event that reached it.
					service.setIgnoreException(event.getIgnoreException());//设置是否忽略异常
					beforeServices.add(service);
					if("Y".equals(event.getEnabledBeforeEvent())){
	 					//如果当前目标服务的前置事件也启用了，需要查询目标服务的前置事件。
	 					List<EventPo>  nextBeforeEvents = eventRepository.findBySourceId(service.getId(), ServiceContants.ServiceEventEnum.BEFORE.getCode());
					


		 		 		findBeforeServices(nextBeforeEvents, allBeforeServices);
 					}
				}
			}
		}
		// The level's list is added only after all recursive calls, so deeper levels come first.
		// For example, if A's before event targets B with following enabled, and B's event targets
		// C without it, the result is [[C],[B]]. A level with no qualifying events still adds an
		// empty list.
		allBeforeServices.add(beforeServices);
	}
	
	
	@Override
	public List<List<ServicePo>> findAfterServices(String id) {
		List<EventPo> afterEvents = eventRepository.findBySourceId(id, ServiceContants.ServiceEventEnum.AFTER.getCode());
		List<List<ServicePo>> allAfterServices = new ArrayList<List<ServicePo>>();
		//递归把事件类型为后置，并且后置事件启用的服务加到allAfterServices中
		findAfterServices(afterEvents, allAfterServices);
		return allAfterServices;
	}

	private void findAfterServices(List<EventPo> afterEvents, List<List<ServicePo>> allAfterServices) {
		List<ServicePo> afterServices = new ArrayList<>();
		// Unlike the before chain, the level's list is added before recursing and filled
		// afterwards, so shallow levels come first. The same A to B to C case gives [[B],[C]].
		// Later additions show up because the outer list holds the same reference.
		allAfterServices.add(afterServices);
		for(EventPo event : afterEvents){
			if ("Y".equals(event.getEnabled())){//事件未启用，跳过
				ServicePo service = get(event.getServiceId());
				if(BeanUtils.isNotEmpty(service)){//服务不存在，跳过
					service.setIgnoreException(event.getIgnoreException());//设置是否忽略异常
					afterServices.add(service);
					if("Y".equals(event.getEnabledAfterEvent())){
	 					//如果当前目标服务的后置事件也启用了，需要查询目标服务的后置事件。
	 					List<EventPo>  nextAfterEvents = eventRepository.findBySourceId(service.getId(), ServiceContants.ServiceEventEnum.AFTER.getCode());
	 		 		 	findAfterServices(nextAfterEvents, allAfterServices);
 					}
				}
			}
		}
	}

	@Override
	public List<ServicePo> findChildrens(String parentId, boolean recursion) {
		// Children are read with the findByParentId and findIdsByParentId keys. With recursion,
		// each child's subtree is appended after all direct children: P with children A and B,
		// where A has A1, yields [A, B, A1].
		List<ServicePo> services = this.findByKey("findByParentId", "findIdsByParentId", parentId);
		if(recursion){
			// 子孙先收集再追加，避免遍历时修改列表
			List<ServicePo> descendants = new ArrayList<>();
			for (ServicePo servicePo : services) {
				List<ServicePo> subServices = this.findChildrens(servicePo.getId(), recursion);
				if(BeanUtils.isNotEmpty(subServices)){
					descendants.addAll(subServices);
				}
			}
			services.addAll(descendants);
		}
		return services;
	}

}
