package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

/**
 * 数据字典 查询DAO接口
 */
public interface DictionaryQueryDao extends IQueryDao<String, DictionaryPo> {
}
