/*
 * Domain object for service definitions whose key must be unique. init registers a unique-property
 * validation on the key_ column, with the repository as its lookup. save rejects a key already
 * held by another service before saving. Deleting a service removes the children found for it
 * before the service itself. Lookups go through the lazily injected ServiceRepository.
 */
package com.lc.ibps.common.serv.domain;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.common.serv.persistence.dao.ServiceDao;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre> 
 * 描述：服务定义 领域对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class Service extends AbstractDomain<String, ServicePo> {
	@Resource
	private ServiceDao serviceDao;
	@Resource
	private ServiceQueryDao serviceQueryDao;
	
	@Lazy
	@Resource 
	private ServiceRepository serviceRepository;
	
	/**
	 * 主要是初始化 字段的唯一性验证的处理逻辑
	 */
	@Override
	protected void init() {
		// Maps the key property to the key_ column with its display label, so the dao's validator
		// checks uniqueness on that column.
		DefaultColumn keyColumn = new DefaultColumn("key", "key_", "标识");
		UniquePropertyValidation validation = new UniquePropertyValidation(this.getClass(), new Column[]{keyColumn});
		this.getDao().getUniquePropertyValidator().setValidation(validation);
		this.getDao().getUniquePropertyValidator().setRepository(serviceRepository);
	}

	@Override
	protected IQueryDao<String, ServicePo> getInternalQueryDao() {
		return serviceQueryDao;
	}

	@Override
	protected IDao<String, ServicePo> getInternalDao() {
		return serviceDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
    
    /**
	 *  保存 服务定义
	 */
    @Override
    public void save(ServicePo po) {
    	this.setData(po);
    	
    	ServicePo servicePo = serviceRepository.getServiceByKey(po.getKey());
    	// A match with the same id is the record itself being updated and is allowed, while any
    	// other id with this key is a conflict. A po whose id is null conflicts whenever the key
    	// already exists.
    	if (servicePo != null && !servicePo.getId().equals(po.getId())) {
			throw new BaseException("服务标识已经存在");
		}
    	// The inherited save stores the data set at the start of this method.
    	this.save();
    }
    
    /**
	 *  校验一批服务定义数据不为空
	 */
	public void save(List<ServicePo> services) {
		// Throws when the list is null or empty.
		if(BeanUtils.isEmpty(services)) {
			throw new BaseException("服务数据为空！");
		}
	}
	
	/**
	 * 删除服务 重写父类
	 */
    @Override
    protected void deleteInternal(String id_) {
    	//先删除其子节点
    	List<ServicePo> childrens = serviceRepository.findChildrens(id_, false);
    	// Children found for this id are deleted, each through delete, before the parent row.
    	for(ServicePo child: childrens){
    		delete(child.getId());
    	}
		
	    // The parent itself is removed by the inherited logic, and only after its children.
	    super.deleteInternal(id_);
    }
}
