package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import java.util.List;

/**
 * 子系统 仓库
 */
public interface SubSystemRepository extends IRepository<String, SubSystemPo, SubSystem> {

	/** 别名为 alias 的其他（主键不是 id 的）子系统个数 */
	int isAliasExist(String alias, String id);

	/** 全路径为 path 的子系统及其下全部子系统 */
	List<SubSystemPo> findByPath(String path);

	/**
	 * Returns a single subsystem, so an alias should match at most one row. isAliasExist gives the
	 * count to check that before saving.
	 */
	SubSystemPo getByAlias(String alias);

	/** 主键为 rootId 的子系统；没有时为只有该主键的根节点 */
	SubSystemPo getRoot(String rootId);
}
