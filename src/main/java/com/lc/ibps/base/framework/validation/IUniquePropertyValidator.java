/*
 * Contract for the unique-value check a DAO runs before insert and update. The definition and the
 * repository are set first, then validate is called once per object.
 */
package com.lc.ibps.base.framework.validation;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;

/**
 * 字段唯一性验证器：DAO 新增和修改前调用 validate
 */
public interface IUniquePropertyValidator {

	void setValidation(UniquePropertyValidation validation);

	/** 被检查的表所属的仓库 */
	void setRepository(IRepository<?, ?, ?> repository);

	/** 设置了验证时检查，重复时抛出 BaseException */
	void validate(Object po);
}
