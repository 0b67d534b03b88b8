package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

import java.util.List;

/**
 * 分类类型 仓库接口
 */
public interface TypeRepository extends IRepository<String, TypePo, Type> {

	/** 分类中标识为 typeKey 的类型，没有时为 null */
	TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey);

	/** 路径匹配 LIKE 模式的类型 */
	List<TypePo> getByPath(String path);

	/** 分类中父节点的子类型，按序号 */
	List<TypePo> findByCategoryKeyPid(String categoryKey, String parentId);

	/** 表单转为新的叶子类型，路径为表单路径（父节点的路径）加主键 */
	TypePo initFromTypeVo(TypeVo typeVo);
}
