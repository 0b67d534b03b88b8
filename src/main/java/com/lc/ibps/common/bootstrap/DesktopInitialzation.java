/*
 * Seeds desktop column data at startup when tenant mode is off. `initialize()` calls `execute()`
 * only if tenancy is disabled. `execute()` then checks the `initialzation.desktop` property and
 * returns if any desktop column already exists. Otherwise it hands the work to the `desktopColumn`
 * bean. Every exception is logged rather than rethrown, so a failed seed does not stop startup.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.base.core.bootstrap.AbstractInitializable;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 桌面信息初始化。
 */
@Component("desktopInitialzation")
@Lazy(value = false)
public class DesktopInitialzation extends AbstractInitializable {
	private final static Logger logger = LoggerFactory.getLogger(DesktopInitialzation.class);


	public DesktopInitialzation() {
		logger.debug("DesktopInitialzation init...");
	}

	@Override
	public int getOrder() {
		// 欲相应事件的顺序
		return 10;
	}

	@Override
	public String getType() {
		return "desktop";
	}

	@Override
	public long getDelay() {
		return -1;
	}
	@Override
	public void initialize() {
		if(!TenantUtil.isTenantEnabled()){
			execute();
		}
	}

	private void execute() {
		try{
			// The default is "true", and only that exact string enables seeding; a value such as
			// "TRUE" or "yes" fails the equals check and turns it off.
			String enable=AppUtil.getProperty("initialzation.desktop","true");
			if(!"true".equals(enable)) return;
			DesktopColumnRepository desktopColumnRepository = AppUtil.getBean(DesktopColumnRepository.class);
			Integer count = desktopColumnRepository.getCounts();
			// The null check comes before unboxing; a count of 1 or more means data is already
			// present, which makes repeated startups idempotent.
			if(BeanUtils.isNotEmpty(count) && count > 0){
				return;
			}
			logger.debug("开始初始化桌面信息------------------>");
			DesktopColumn deskCol=(DesktopColumn) AppUtil.getBean("desktopColumn");
			deskCol.initDesktopColumn(false);
			logger.debug("结束始初始化桌面信息<---------------------");
		}catch(Exception e){
			logger.error("初始化桌面信息失败，详细请查看:",e);
		}
	}
}
