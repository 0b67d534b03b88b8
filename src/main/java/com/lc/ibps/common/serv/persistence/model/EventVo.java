/*
 * Request bean for saving events: one event type and source id applied to an array of service ids.
 * Nothing here checks serviceIds, so it may be null or empty.
 */
package com.lc.ibps.common.serv.persistence.model;

/**
 * 服务事件保存参数：事件类型、事件源和要挂上的服务
 */
public class EventVo {
	private String type;
	private String sourceId;
	private String[] serviceIds;

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getSourceId() { return sourceId; }
	public void setSourceId(String sourceId) { this.sourceId = sourceId; }
	public String[] getServiceIds() { return serviceIds; }
	public void setServiceIds(String[] serviceIds) { this.serviceIds = serviceIds; }
}
