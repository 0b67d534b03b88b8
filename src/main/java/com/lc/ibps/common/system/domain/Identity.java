/*
 * Domain object for an identity record. It saves the record with a generated id and date on first
 * save, or updates an existing record, and it can hand a DECR-type swift config built from the
 * record to the Redis swift utility. Because it is prototype-scoped, each instance holds one
 * record's data.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.helper.IdentityBuilder;
import com.lc.ibps.common.system.persistence.dao.IdentityDao;
import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.components.cache.redis.RedisSwiftUtil;
import com.lc.ibps.components.cache.redis.constants.ChangeType;
import com.lc.ibps.components.cache.redis.entity.SwiftConfig;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 标识表 Domain对象类
 * 
 */
@Transactional
@Scope("prototype")
public class Identity extends AbstractDomain<String, IdentityPo> {

	@Resource
	private IdentityDao identityDao;

	@Resource
	private IdentityQueryDao identityQueryDao;

	@Resource
	@Lazy
	private IdentityRepository identityRepository;

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, IdentityPo> getInternalDao() {
		return identityDao;
	}

	@Override
	protected IQueryDao<String, IdentityPo> getInternalQueryDao() {
		return identityQueryDao;
	}
	
	@Override
    public String getInternalCacheName() {
        return "ibps.sys";
    }

	@Override
	public void save() {
		IdentityPo identity = this.getData();
		String id = identity.getId();
		// An empty id marks a new record, which gets a fresh id from UniqueIdUtil and the current
		// date before create.
		if (StringUtil.isEmpty(id)) {// 创建对象
			identity.setId(UniqueIdUtil.getId());
			identity.setCurData(new Date());
			this.create();
		} else {
			IdentityPo oldidentity = identityRepository.get(id);
			// If the id is set but no stored record exists, nothing is written; otherwise the
			// stored create time is passed to setCurData before update.
			if (oldidentity != null) {
				identity.setCurData(oldidentity.getCreateTime());
				this.update();
			}
		}

	}

	/**
	 * 恢复
	 * 
	 */
    public void recover() {
		IdentityPo identity = this.getData();
		SwiftConfig swiftConfig = new SwiftConfig();
		// The builder's return value replaces the new config, so the step and change type are set
		// on whatever object it returns.
		swiftConfig = IdentityBuilder.builderSwiftConfig(identity, swiftConfig);
		swiftConfig.setStep(identity.getStep());
		swiftConfig.setChangeType(ChangeType.DECR);
		RedisSwiftUtil.Singleton.getInstance().make(swiftConfig);
    }

}
