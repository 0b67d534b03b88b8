/*
 * Domain entity for org administrator limit rows, using the shared party cache. deleteByAccount()
 * finds all rows for an account through a named query and deletes them one by one by id.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：组织管理员信息表 业务实体定义
 * </pre>
 */
@Transactional
@Scope("prototype")
@SuppressWarnings({ "serial" })
public class PartyUserLimit extends AbstractDomain<String, PartyUserLimitPo> {
	@Resource
	private PartyUserLimitDao partyUserLimitDao;
	@Resource
	private PartyUserLimitQueryDao partyUserLimitQueryDao;

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyUserLimitPo> getInternalDao() {
		return partyUserLimitDao;
	}

	@Override
	protected IQueryDao<String, PartyUserLimitPo> getInternalQueryDao() {
		return partyUserLimitQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 根据账号删除相关信息
	 * 
	 * @param account
	 */
	public void deleteByAccount(String account){
		// "findIdsByAccount" is a named query key resolved by the query DAO; each returned row
		// only needs its id.
		List<PartyUserLimitPo> partyUserLimitPos = partyUserLimitQueryDao.findByKey("findIdsByAccount", account);
		// A null or empty result deletes nothing.
		if(BeanUtils.isNotEmpty(partyUserLimitPos)){
			for(PartyUserLimitPo partyUserLimitPo : partyUserLimitPos){
				// Deletes through the domain's delete(id) rather than a bulk DAO call, so each row
				// takes the standard delete path.
				delete(partyUserLimitPo.getId());
			}
		}
	}
}
