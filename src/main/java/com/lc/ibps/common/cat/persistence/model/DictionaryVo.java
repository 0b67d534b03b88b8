/*
 * Adds nothing to DictionaryPo; the repository's getByTypeId returns its rows typed as this class.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

/**
 * 数据字典 值对象
 */
public class DictionaryVo extends DictionaryPo {
	private static final long serialVersionUID = 1L;
}
