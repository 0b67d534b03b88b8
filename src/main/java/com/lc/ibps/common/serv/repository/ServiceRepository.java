package com.lc.ibps.common.serv.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.serv.domain.Service;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import java.util.List;

/**
 * Dubbo服务 REPOSITORY接口
 *
 */
public interface ServiceRepository extends IRepository<String, ServicePo, Service>{
	
	/**
	 * 
	 * <pre>
	 * 描述：根据ServiceKey获取 DubboService数据
	 * </pre>
	 * @param key
	 * @return
	 */
	ServicePo getByKey(String key);
	
	/**
	 * 根据wsdl导入dubbo服务
	 * 
	 * @param wsdl
	 * @param group
	 * @param version
	 * @return
	 */
	List<ServicePo> loadByWsdl(String wsdl, String group, String version);

	ServicePo getServiceByKey(String serviceKey);

	/**
	 * Results come back as one list per chain level, not as a flat list.
	 */
	List<List<ServicePo>> findBeforeServices(String serviceId);

	/**
	 * Same shape as findBeforeServices, but the levels are ordered differently; see the
	 * implementation.
	 */
	List<List<ServicePo>> findAfterServices(String serviceId);
	
	 /**
	 * 获取递归的子实例
	 *
	 * @param parentId
	 * @param recursion
	 * @return
	 */
	List<ServicePo> findChildrens(String parentId,boolean recursion);

}
