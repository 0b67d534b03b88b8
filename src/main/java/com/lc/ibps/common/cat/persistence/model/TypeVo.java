/*
 * Same fields as TypePo; initFromTypeVo copies it into a new leaf TypePo.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.common.cat.persistence.entity.TypePo;

/**
 * 分类类型表单；新增时 path 为父节点的路径
 */
public class TypeVo extends TypePo {
	private static final long serialVersionUID = 1L;
}
