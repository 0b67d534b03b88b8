/*
 * Domain object for the rights definition rows attached to an entity, identified by an entity type
 * and an entity id. save replaces every existing row for that pair with rows parsed from a JSON
 * array, turning comma-separated rights ids into one row each. removeRights and delByIdType delete
 * matching rows one at a time through the inherited delete. Lookups go through the lazily injected
 * repository, and writes go through the dao returned by getInternalDao.
 */
package com.lc.ibps.common.rights.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.vo.RightsVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre> 
 * 描述：权限定义 领域对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class RightsDef extends AbstractDomain<String, RightsDefPo> {
	@Resource
	private RightsDefDao rightsDefDao;
	
	/**
	 * RightsDefRepository
	 */
	@Lazy
	@Resource 
	private RightsDefRepository rightsDefRepository;
	
	@Override
	protected void init() {}

	@Override
	protected IDao<String, RightsDefPo> getInternalDao() {
		return rightsDefDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
    
	/**
	 * entityId 实体ID
	 * entityType 实体类型
	 * 根据数据授权类型 和实体id 删除原有的定义记录： RightsDefPo添加的数据 进行数据库插入 权限中没有添加到数据库了
	 * 批量添加权限定义
	 */
	public void save(String entityType, String entityId, String rights) {
		// Existing rows are deleted first, so save is a full replace rather than a merge.
		List<RightsDefPo> rightsDefPos=rightsDefRepository.getByTypeId(entityType, entityId);
		for(RightsDefPo p: rightsDefPos){
			delete(p.getId());			
		}
		
		List<RightsDefPo> rightsDefPoList = JsonUtil.getDTOList(rights, RightsDefPo.class);
		// If the JSON yields no entries, the method returns after the deletion and the entity is
		// left with no definitions.
		if (BeanUtils.isEmpty(rightsDefPoList)) {
			return;
		}

		List<RightsDefPo> createList = new ArrayList<RightsDefPo>();
		for (RightsDefPo rightsDefPo : rightsDefPoList) {
			String rightsIds = rightsDefPo.getRightsId();
			// An entry without rightsId is kept as given, getting only a new id and the entity
			// pair; its type, name and create time come from the JSON.
			if(StringUtil.isEmpty(rightsIds)){
				rightsDefPo.setId(UniqueIdUtil.getId());
				rightsDefPo.setEntityType(entityType);
				rightsDefPo.setEntityId(entityId);
				createList.add(rightsDefPo);
				continue;
			}
			String[] rightsIdAry = StringUtil.split(rightsIds, ",");
			// Ids and names are paired by position, so the name list must hold at least as many
			// items as the id list. For example, rightsId "a,b" with rightsName "A,B" yields two
			// rows, (a, A) and (b, B), each with the entry's type and the current time.
			String[] rightsNameAry = StringUtil.split(rightsDefPo.getRightsName(), ",");
			for (int i = 0; i < rightsIdAry.length; i++) {
				RightsDefPo def = new RightsDefPo();
				def.setId(UniqueIdUtil.getId());
				def.setEntityType(entityType);
				def.setEntityId(entityId);
				def.setType(rightsDefPo.getType());
				def.setRightsId(rightsIdAry[i]);
				def.setRightsName(rightsNameAry[i]);
				def.setCreateTime(new Date());
				createList.add(def);
			}
		}
		// All collected rows, both the kept and the expanded ones, are created in one batch from
		// this data list.
		setDatas(createList);
		createBatch();
	}
	
	/**
	 * 通过以下条件：权限定义实体类型 实体ID 权限ID 权限类型来删除权限定义
	 * @param vo
	 */
	public void removeRights(RightsVo vo) {
		String[] rightsIds = vo.getRightsIds();
		// Each rights id is matched together with the vo's entity id, entity type and rights type,
		// and every matching row is deleted by its own id.
		for (String rightsId : rightsIds) {
			List<RightsDefPo> rightsDefPos=rightsDefRepository.getByParams(vo.getEntityId(), vo.getEntityType(), rightsId, vo.getRightsType());
			for (RightsDefPo p : rightsDefPos) {
				delete(p.getId());
			}
		}
	}
	
	/**
	 * 删除权限定义
	 * @param entityType
	 * @param entityIds
	 */
	public void delByIdType(String entityType, String... entityIds) {
		// A null or empty id list does nothing. Otherwise every row for each type and id pair is
		// deleted, as in the first step of save.
		if (BeanUtils.isEmpty(entityIds)){
			return;
		}
		
		for (String entityId : entityIds) {
			List<RightsDefPo> rightsDefPos=rightsDefRepository.getByTypeId(entityType, entityId);
			for(RightsDefPo p: rightsDefPos){
				delete(p.getId());			
			}
		}
	}
}
