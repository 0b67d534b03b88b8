package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;

import java.util.List;

/**
 * 数据字典 仓库接口
 */
public interface DictionaryRepository extends IRepository<String, DictionaryPo, Dictionary> {

	/** 字典项下的全部字典项（各层） */
	List<DictionaryPo> findChilds(String id);

	/** 类型中对照码为 key 的字典项，没有时为 null */
	DictionaryPo getByTypeIdKey(String typeId, String key);

	/** 类型的全部字典项，按序号 */
	List<DictionaryVo> getByTypeId(String typeId);
}
