/*
 * Domain entity for user accounts that hashes passwords with SHA-256 and keeps a dataCheck hash of
 * account, stored password and isSuper in step with them. Ordinary updates always keep the stored
 * password, and only updatePassword() changes it. updateInternal() and updatePassword() evict
 * cached copies held by the default-user and employee repositories before writing. After a
 * password change it can also pass the new plain password to the tenant SPI service.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;
import com.lc.ibps.org.spi.SpiUserService;
import com.lc.ibps.org.spi.SpiUserServiceUtil;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre> 
 * 描述：域账号 业务实体定义
 * </pre>
 */
@Transactional
@Scope("prototype")
@SuppressWarnings({ "serial" })
public class PartyUser extends AbstractDomain<String,PartyUserPo>{
	@Resource
	private PartyUserDao partyUserDao;
	@Resource
	private PartyUserQueryDao partyUserQueryDao;
	@Lazy
	@Resource
	private PartyUserRepository partyUserRepository;
	@Lazy
	@Resource
	private DefaultPartyUserRepository defaultPartyUserRepository;
	@Lazy
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;


	@Override
	protected void init() {
		
	}
	
	@Override
	protected IDao<String, PartyUserPo> getInternalDao() {
		return  partyUserDao;
	}

	@Override
	protected IQueryDao<String, PartyUserPo> getInternalQueryDao() {
		return partyUserQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
	
	@Override
	public String getInternalType() {
		return "PartyUser";
	}
	
	@Override
	public void create() {
		PartyUserPo po = getData();
		// 1.password加密
		if (!PartyEmployee.isIgnore()){
			// The password is hashed before dataCheck is built, so dataCheck covers the hashed
			// value. When PartyEmployee.isIgnore() is true, both fields are stored exactly as
			// given.
			po.setPassword(EncryptUtil.encryptSha256(po.getPassword()));
			po.setDataCheck(EncryptUtil.encryptSha256(po.getAccount() + po.getPassword() + po.getIsSuper()));
		}
		
		super.create();
	}
	
	@Override
	public void updateInternal() {
		// 1.evict
		defaultPartyUserRepository.newInstance().evict(getId());
		partyEmployeeRepository.newInstance().evict(getId());
		
		// 2.password加密
		PartyUserPo po = getData();
		// 保留数据库中的密码
		PartyUserPo tmpUser = partyUserRepository.get(getId());
		// Keeps the stored hash, so a general update can never change the password; dataCheck is
		// then recomputed because account or isSuper may have changed. The user must already
		// exist, or tmpUser is null.
		po.setPassword(tmpUser.getPassword());
		po.setDataCheck(EncryptUtil.encryptSha256(po.getAccount() + po.getPassword() + po.getIsSuper()));
		
		super.updateInternal();
	}


	/**
	 * 修改密码
	 */
	public void updatePassword(){
		// 1.evict
		defaultPartyUserRepository.newInstance().evict(getId());
		partyEmployeeRepository.newInstance().evict(getId());
		// 2.evict
		this.evict(getId());
		
		// 3.password加密
		PartyUserPo po = getData();
		// Keeps the plain password so it can be sent to the tenant service after po holds the
		// hash.
		String password = po.getPassword();
		po.setPassword(EncryptUtil.encryptSha256(password));
		po.setDataCheck(EncryptUtil.encryptSha256(po.getAccount() + po.getPassword() + po.getIsSuper()));
		
		super.updateInternal();
		
		// 4.evit
		this.evict(getId());
		
		// 5.update tenant password
		if(TenantUtil.isTenantEnabled() && !TenantContext.isStopPropagation()){
			SpiUserService service = SpiUserServiceUtil.load();
			service.updateTenantPassword(TenantContext.getCurrentTenantId(), po.getAccount(), password);
		}
	}
}
