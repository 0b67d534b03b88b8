package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

/**
 * 分类类型 查询DAO接口
 */
public interface TypeQueryDao extends IQueryDao<String, TypePo> {
}
