/*
 * Service event kinds; getCode gives the stored string, e.g. BEFORE is "before", as the example
 * puts into EventVo.
 */
package com.lc.ibps.api.base.constants;

/**
 * 服务常量
 */
public class ServiceContants {

	/**
	 * 服务事件类型
	 */
	public enum ServiceEventEnum {
		BEFORE("before"), AFTER("after");

		private final String code;

		ServiceEventEnum(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}
}
