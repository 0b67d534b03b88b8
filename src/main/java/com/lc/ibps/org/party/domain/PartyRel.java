/*
 * Prototype-scoped, transactional domain object for relations between parties, handing PartyRelDao
 * and PartyRelQueryDao to AbstractDomain. Its three bulk deletes differ in how rows are picked: by
 * either end, by one end plus a relation type, or by several main ids against one sub id. Each
 * passes an empty list and its parameters to the inherited delete and returns nothing.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import java.util.Collections;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 参与者关系 领域对象
 */
@Transactional
@Scope("prototype")
public class PartyRel extends AbstractDomain<String, PartyRelPo> {
	@Resource
	private PartyRelDao partyRelDao;
	@Resource
	private PartyRelQueryDao partyRelQueryDao;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyRelPo> getInternalDao() {
		return partyRelDao;
	}

	@Override
	protected IQueryDao<String, PartyRelPo> getInternalQueryDao() {
		return partyRelQueryDao;
	}

	/** 删除主体为 mainPid 或辅体为 subPid 的全部关系 */
	public void deleteByMainOrSubPid(String mainPid, String subPid) {
		delete("deleteByMainOrSubPid", Collections.emptyList(), b().a("mainPid", mainPid).a("subPid", subPid).p());
	}

	/** 删除辅体 subPid 的 biz 关系；mainPid 为 null 时不限主体 */
	public void deleteByMSB(String mainPid, String subPid, PartyRelType biz) {
		// biz must not be null, since its key() is read before the delete runs and a null type
		// throws NullPointerException.
		delete("deleteByMSB", Collections.emptyList(), b().a("mainPid", mainPid).a("subPid", subPid).a("biz", biz.key()).p());
	}

	/** mainPids 为逗号分隔的主体 id：删除它们与 subPid 的全部关系 */
	public void deleteByMainAndSubPid(String mainPids, String subPid) {
		// Splits on commas without trimming, so 'a, b' yields the ids 'a' and ' b'; a null
		// mainPids throws NullPointerException.
		delete("deleteByMainAndSubPid", Collections.emptyList(), b().a("mainPids", mainPids.split(",")).a("subPid", subPid).p());
	}
}
