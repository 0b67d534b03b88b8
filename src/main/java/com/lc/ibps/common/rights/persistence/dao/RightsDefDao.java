package com.lc.ibps.common.rights.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

/**
 * 权限定义 DAO接口
 */
public interface RightsDefDao extends IDao<String, RightsDefPo> {
}
