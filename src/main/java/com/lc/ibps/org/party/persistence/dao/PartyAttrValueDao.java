package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

/**
 * 参与者属性值 DAO
 */
public interface PartyAttrValueDao extends IDao<String, PartyAttrValuePo> {
}
