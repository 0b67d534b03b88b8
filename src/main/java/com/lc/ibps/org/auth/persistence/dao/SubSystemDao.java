package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

/**
 * 子系统 DAO接口
 */
public interface SubSystemDao extends IDao<String, SubSystemPo> {
}
