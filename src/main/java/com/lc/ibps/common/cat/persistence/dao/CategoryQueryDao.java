package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

/**
 * 分类 查询DAO接口
 */
public interface CategoryQueryDao extends IQueryDao<String, CategoryPo> {
}
