package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.CustomDataDisplayScheme;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

import java.util.List;

/**
 * <pre> 
 * 描述：自定义数据展示方案 仓库接口
 * </pre>
 */
public interface CustomDataDisplaySchemeRepository extends IRepository<String,CustomDataDisplaySchemePo, CustomDataDisplayScheme>{
	
	/**
	 * <pre>
	 * 根据标识ID、类型、所属账号获取实体
	 * </pre>
	 *
	 * @param identity
	 * @param type
	 * @param account
	 * @return
	 */
	CustomDataDisplaySchemePo getByIdentityTypeAccount(String identity, String type, String account);
	
	/**
	 * <pre>
	 * 查询该标识下该用户的所有数据显示方案
	 * </pre>
	 *
	 * @param identity
	 * @param account
	 * @return
	 */
	List<CustomDataDisplaySchemePo> findByIdentityAccount(String identity, String account);
}
