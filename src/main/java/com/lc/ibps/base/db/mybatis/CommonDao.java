/*
 * Sends a complete SQL string as the sql parameter of this namespace's query statement. It skips
 * the tenant step, so no tenantId is added.
 */
package com.lc.ibps.base.db.mybatis;

import com.lc.ibps.base.db.ddd.dao.MyBatisBaseDaoImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 执行代码构建的完整 SQL（值已在 SQL 中转义），每行为列名到值的 Map
 */
@Repository
public class CommonDao<T> extends MyBatisBaseDaoImpl {

	@Override
	public String getNamespace() {
		return CommonDao.class.getName();
	}

	public List<T> query(String sql) {
		return sqlSessionTemplate.selectList(statement("query"), b().a("sql", sql).p());
	}
}
