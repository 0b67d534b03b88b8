/*
 * Read-side event DAO with three list lookups: by service id, by service key, or by event source
 * id.
 */
package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import java.util.List;

/**
 * 事件 查询DAO接口
 */
public interface EventQueryDao extends IQueryDao<String, EventPo> {

	List<EventPo> findByServiceId(String serviceId);

	List<EventPo> findByServiceKey(String serviceKey);

	List<EventPo> findBySourceId(String sourceId);
}
