/*
 * Domain object for events that attach services to a source. Each EventPo links one source id to
 * one service id, with flags and a sort number. save adds one row per requested service, refusing
 * the source itself and any service already attached, and numbers the new rows after the existing
 * ones. saveSort renumbers events in a given order, and the change methods write single flags from
 * the current data by id. The class is prototype scoped, so the data set through setData belongs
 * to one instance.
 */
package com.lc.ibps.common.serv.domain;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.serv.persistence.dao.EventDao;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.persistence.model.EventVo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre> 
 * 描述：服务事件定义 领域对象
 * </pre>
 */
@org.springframework.stereotype.Service
@Transactional
@Scope("prototype")
public class Event extends AbstractDomain<String, EventPo> {
	@Resource
	private EventDao eventDao;
	@Resource
	private EventQueryDao eventQueryDao;
	
	@Lazy
	@Resource 
	private EventRepository eventRepository;
	@Lazy
	@Resource 
	private ServiceRepository serviceRepository;
	
	
	@Override
	protected void init() {}

	@Override
	protected IQueryDao<String, EventPo> getInternalQueryDao() {
		return eventQueryDao;
	}
	
	@Override
	protected IDao<String, EventPo> getInternalDao() {
		return eventDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
    
    /**
	 *  更新是否忽略异常：更新数据库
	 * <pre>
	 *  取值为'Y'、'N'
	 * </pre>
	 */
    public void changeIgnoreException(){
    	// Writes the current data by getId() with the named update statement, so setData must
    	// already hold the new flag value.
    	update("updateIgnoreException", getId(), getData());
    }
    
    /**
	 *  更新是否允许：更新数据库
	 * <pre>
	 *  取值为'Y'、'N'
	 * </pre>
	 */
    public void changeEnabled(){
    	update("updateEnabled", getId(), getData());
    }
    
    /**
	 *  更新是否在事件前：更新数据库
	 * <pre>
	 *  取值为'Y'、'N'
	 * </pre>
	 */
    public void changeEnabledBeforeEvent(){
    	update("updateEnabledBeforeEvent", getId(), getData());
    }
    
    /**
	 *  更新在事件后是否允许：更新数据库
	 * <pre>
	 *  取值为'Y'、'N'
	 * </pre>
	 */
    public void changeEnabledAfterEvent(){
    	update("updateEnabledAfterEvent", getId(), getData());
    }
    
    /**
	 *  设置服务事件定义记录 ，接着更新和插入数据库
	 * <pre>
	 *  取值为'Y'、'N'
	 *  事件表名 事件源ID 服务ID 是否允许等，在领域对象中设置好了后，然后进行保存
	 * </pre>
	 */
    public void save(EventVo eventVo){
    	String type = eventVo.getType();
    	String sourceId = eventVo.getSourceId();
    	String[] serviceIds = eventVo.getServiceIds();
    	// With no service ids there is nothing to add, and nothing is checked or written.
    	if(BeanUtils.isEmpty(serviceIds)) {
    		return;
    	}
    	if(Arrays.asList(serviceIds).contains(sourceId)){// <=== 防止自身服务为事件
    		throw new BaseException("无法添加自身服务为事件！");
    	}
    	
    	// The attached ids are loaded once up front. A service already stored for this source ends
    	// in a BaseException that names the service.
    	Set<String> oldServiceIds = getServiceIdSet(sourceId);
    	
    	int size = oldServiceIds.size();
		for (int i = 0; i < serviceIds.length; i++) {
			if (oldServiceIds.contains(serviceIds[i])) {
				ServicePo oldPo = serviceRepository.get(serviceIds[i]);
				throw new BaseException("服务事件【" + oldPo.getName() + "】已存在！");
			}
			
			EventPo po = new EventPo();
			
			po.setType(type);
			po.setSourceId(sourceId);
			po.setServiceId(serviceIds[i]);
			po.setIgnoreException("N");
			po.setEnabled("Y");
			po.setEnabledBeforeEvent("N");
			po.setEnabledAfterEvent("N");
			// New rows follow the existing ones. With 3 attached and ids [x, y], x gets sn 4 and y
			// gets sn 5.
			po.setSn(size + i + 1);
			// Each row reuses this instance's data slot, so create() stores the row that was just
			// set.
			setData(po);
			create();
			// A repeated id in the same request counts as already attached.
			oldServiceIds.add(serviceIds[i]);
    	}
    }
    
    /**
	 *  设置服务ID集合
	 * <pre>
	 * 	事件源ID下面只有一条相同的服务ID记录
	 * </pre>
	 */
    private Set<String> getServiceIdSet(String sourceId) {
    	// Returns the distinct service ids already attached to the source, or an empty set when it
    	// has none.
    	Set<String> set = new HashSet<String>();
    	List<EventPo> list = this.eventRepository.findBySourceId(sourceId);
    	if(BeanUtils.isEmpty(list)) {
    		return set;
    	}
    	
    	for (EventPo po : list) {
			set.add(po.getServiceId());
		}
    	return set;
    }

    /**
	 *  更新事件记录 的排列
	 * <pre>
	 * 	按传入的事件ID顺序依次设置序号
	 * </pre>
	 */
	public void saveSort(String[] eventIds) {
		EventPo po = null;
		for (int i = 0; i < eventIds.length; i++) {
			String id = eventIds[i];
			// Position in the array sets sn starting from 1: ["e7", "e2"] gives e7 sn 1 and e2 sn
			// 2, and events not listed keep their sn.
			int sn = i + 1;
			
			po = new EventPo();
			po.setId(id);
			po.setSn(sn);
			
			// The po carries only the id and sn, not the other fields.
			update("updateSort",id, po);
		}
	}

	
    
}
