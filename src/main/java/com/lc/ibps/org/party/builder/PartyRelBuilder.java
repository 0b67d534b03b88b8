package com.lc.ibps.org.party.builder;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

public class PartyRelBuilder {
	/**
	 * 构造关系
	 * @param mainPid 主体id
	 * @param mainType 主体类型
	 * @param subPid 辅助id
	 * @param subType 辅助类型
	 * @param biz 关系 参考PartyRelType
	 */
	public static PartyRelPo build(String mainPid, PartyType mainType, String subPid, PartyType subType, PartyRelType biz) {
		PartyRelPo rel = new PartyRelPo();
		String relid = UniqueIdUtil.getId();
		rel.setId(relid);
		rel.setMainPid(mainPid);
		rel.setMainType(mainType.getValue());
		rel.setSubPid(subPid);
		rel.setSubType(subType.getValue());
		rel.setBiz(biz.key());
		return rel;
	}
}
