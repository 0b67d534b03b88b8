/*
 * Read DAO for API grants; it returns the same namespace as the write DAO, the AuthApiGrantPo
 * class name, so both use one mapper.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * API 授权 查询DAO接口实现
 */
@Repository
public class AuthApiGrantQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthApiGrantPo> implements AuthApiGrantQueryDao {

	@Override
	public String getNamespace() {
		return AuthApiGrantPo.class.getName();
	}
}
