package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

/**
 * 参与者属性值 查询DAO
 */
public interface PartyAttrValueQueryDao extends IQueryDao<String, PartyAttrValuePo> {
}
