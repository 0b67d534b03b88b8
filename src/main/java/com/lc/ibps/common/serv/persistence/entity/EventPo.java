/*
 * Bean for one service-event row that links sourceId to serviceId under an event type, with no
 * logic of its own. The flags enabled, enabledBeforeEvent, enabledAfterEvent and ignoreException
 * are strings rather than booleans, so their accepted values are fixed by the mapper and callers.
 * EventQueryDao returns these rows, and EventDao.updateSort rewrites sn by event id.
 */
package com.lc.ibps.common.serv.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 服务事件 持久化对象：事件源服务的前置或后置服务
 */
public class EventPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	private String type;
	private String sourceId;
	private String serviceId;
	/**
	 * Per-event flag; ServicePo has a same-named field whose value is taken from here.
	 */
	private String ignoreException;
	private String enabled;
	private String enabledBeforeEvent;
	private String enabledAfterEvent;
	/**
	 * An Integer, so it stays null until an order is set.
	 */
	private Integer sn;
	/** 事件源和服务的名称，只用于显示 */
	private String sourceName;
	private String serviceName;

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getSourceId() { return sourceId; }
	public void setSourceId(String sourceId) { this.sourceId = sourceId; }
	public String getServiceId() { return serviceId; }
	public void setServiceId(String serviceId) { this.serviceId = serviceId; }
	public String getIgnoreException() { return ignoreException; }
	public void setIgnoreException(String ignoreException) { this.ignoreException = ignoreException; }
	public String getEnabled() { return enabled; }
	public void setEnabled(String enabled) { this.enabled = enabled; }
	public String getEnabledBeforeEvent() { return enabledBeforeEvent; }
	public void setEnabledBeforeEvent(String enabledBeforeEvent) { this.enabledBeforeEvent = enabledBeforeEvent; }
	public String getEnabledAfterEvent() { return enabledAfterEvent; }
	public void setEnabledAfterEvent(String enabledAfterEvent) { this.enabledAfterEvent = enabledAfterEvent; }
	public Integer getSn() { return sn; }
	public void setSn(Integer sn) { this.sn = sn; }
	public String getSourceName() { return sourceName; }
	public void setSourceName(String sourceName) { this.sourceName = sourceName; }
	public String getServiceName() { return serviceName; }
	public void setServiceName(String serviceName) { this.serviceName = serviceName; }
}
