package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.core.util.MapBuilder;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;

/**
 * MyBatis DAO 基类：语句名为 命名空间 + "." + 键
 */
public abstract class MyBatisBaseDaoImpl {
	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	/** 语句的命名空间，即持久化对象的类全名 */
	public abstract String getNamespace();

	protected String statement(String sqlKey) {
		return getNamespace() + "." + sqlKey;
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}
}
