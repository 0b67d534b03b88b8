package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

/**
 * <pre>
 * 描述：自定义数据展示方案 Dao接口
 * </pre>
 */
public interface CustomDataDisplaySchemeDao extends IDao<String, CustomDataDisplaySchemePo> {
	
}
