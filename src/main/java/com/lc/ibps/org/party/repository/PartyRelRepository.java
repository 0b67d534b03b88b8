package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

/**
 * 参与者关系 仓库
 */
public interface PartyRelRepository extends IRepository<String, PartyRelPo, PartyRel> {

	/** 主体、辅体与类型都相同的关系，没有时为 null */
	PartyRelPo getByMainIdSubIdBiz(String mainPid, String subPid, PartyRelType biz);
}
