/*
 * Start-up task contract read by AppConfig.runInitializables; getType names the timer thread when
 * a task is delayed.
 */
package com.lc.ibps.base.core.bootstrap;

/**
 * 启动后执行的初始化：按 getOrder() 顺序执行，getDelay() 小于 0 时立即执行，否则延迟该毫秒数后执行。
 */
public abstract class AbstractInitializable {

	public abstract int getOrder();

	public abstract String getType();

	public abstract long getDelay();

	public abstract void initialize();
}
