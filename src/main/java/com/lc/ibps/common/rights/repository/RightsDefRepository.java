package com.lc.ibps.common.rights.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import java.util.List;

/**
 * 权限定义 仓库接口
 */
public interface RightsDefRepository extends IRepository<String, RightsDefPo, RightsDef> {

	/** 实体的全部权限定义 */
	List<RightsDefPo> getByTypeId(String entityType, String entityId);

	/** 实体中授予 rightsId（权限类型 rightsType）的定义 */
	List<RightsDefPo> getByParams(String entityId, String entityType, String rightsId, String rightsType);
}
