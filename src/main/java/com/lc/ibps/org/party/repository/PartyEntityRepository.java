package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.List;

/**
 * 参与者实体 仓库
 */
public interface PartyEntityRepository extends IRepository<String, PartyEntityPo, PartyEntity> {

	/** 该类型、深度、父节点下最大的排序号，没有时为 0 */
	int getMaxSNByPartyTypeAndDepth(String partyType, int depth, String parentId);

	/** 路径以 path 开头的该类型实体，按路径 */
	List<PartyEntityPo> findByPathPartyType(String path, String partyType);
}
