/*
 * MyBatis write DAO for API grants; its namespace is the fully qualified AuthApiGrantPo class
 * name, which the mapper statements are grouped under.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiGrantDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * API 授权 DAO接口实现
 */
@Repository
public class AuthApiGrantDaoImpl extends MyBatisDaoImpl<String, AuthApiGrantPo> implements AuthApiGrantDao {

	@Override
	public String getNamespace() {
		return AuthApiGrantPo.class.getName();
	}
}
