/*
 * Turns a rights configuration, looked up by entity type key, into SQL that limits data to what
 * the configured rights allow, and reads stored rights definitions. Each build method loads the
 * RightsConfigPo and throws a RuntimeException if none exists. It then defaults a blank entity id
 * key to "ID_", derives the rights types from the config's own-rights value, and passes them with
 * a RightsContext to RightsSqlBuilder. buildCrossIds goes one step further and runs the cross SQL
 * through CommonDao, gathering the returned values into one list.
 */
package com.lc.ibps.common.rights.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.common.rights.entity.RightsContext;
import com.lc.ibps.api.common.rights.service.IRightsDefService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.mybatis.CommonDao;
import com.lc.ibps.common.rights.helper.RightsUtil;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.service.RightsSqlBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre> 
 * 描述：权限定义 服务实现类
 * </pre>
 */
@Transactional
@Service
public class RightsDefServiceImpl implements IRightsDefService {
	@Resource
	private RightsConfigRepository rightsConfigRepository;
	@Resource
	private RightsDefRepository rightsDefRepository;
	@Resource
	private CommonDao<?> commonDao;
	
	@Override
	public String buildSqls(String entityType) {
		// The entity type passed in is the config key, and a missing config is an error rather
		// than an empty filter.
		RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
		if(BeanUtils.isEmpty(rightsConfig)){
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}
		// The list of rights types comes from the config's own-rights value, and the builder emits
		// SQL for each type in it.
		List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
		// This overload has no user; a missing entity id key defaults to column "ID_", as below.
		if (StringUtil.isEmpty(rightsConfig.getEntityIdKey())) {
			rightsConfig.setEntityIdKey("ID_");
		}
		RightsContext rightsContext = new RightsContext(rightsConfig.getKey(), rightsConfig.getEntityType(), rightsConfig.getEntityIdKey());
		return RightsSqlBuilder.buildSqls(rightTypes, rightsContext);
	}

	@Override
	public String buildSqls(String entityType, String userId) {
		RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
		if(BeanUtils.isEmpty(rightsConfig)){
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}
		String idKey = rightsConfig.getEntityIdKey();
		if (StringUtil.isEmpty(idKey)) {
			rightsConfig.setEntityIdKey("ID_");
		}
		if(BeanUtils.isEmpty(rightsConfig)){
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}
		List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
		// Unlike the single-argument overload, this context carries the user id, so the built SQL
		// can be scoped to that user.
		RightsContext rightsContext = new RightsContext(userId,rightsConfig.getKey(), rightsConfig.getEntityType(), rightsConfig.getEntityIdKey());
		return RightsSqlBuilder.buildSqls(rightTypes, rightsContext);
	}

	@Override
	public String buildCrossSqls(String entityType, String userId) {
		RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
		if(BeanUtils.isEmpty(rightsConfig)){
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}
		
		String idKey = rightsConfig.getEntityIdKey();
		if (StringUtil.isEmpty(idKey)) {
			rightsConfig.setEntityIdKey("ID_");
		}
		if(BeanUtils.isEmpty(rightsConfig)){
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}
		List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
		RightsContext rightsContext = new RightsContext(
				userId, 
				rightsConfig.getKey(), 
				rightsConfig.getEntityType(), 
				rightsConfig.getEntityIdKey());
		
		// The setup is the same as buildSqls with a user, but the builder's cross variant produces
		// the SQL.
		return RightsSqlBuilder.buildCrossSqls(rightTypes, rightsContext);
	}

	@Override
	public List<Object> buildCrossIds(String entityType, String userId) {
		RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
		if(BeanUtils.isEmpty(rightsConfig)){
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}
		String idKey = rightsConfig.getEntityIdKey();
		if (StringUtil.isEmpty(idKey)) {
			rightsConfig.setEntityIdKey("ID_");
		}
		if(BeanUtils.isEmpty(rightsConfig)){
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}
		
		List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
		RightsContext rightsContext = new RightsContext(
				userId, 
				rightsConfig.getKey(), 
				rightsConfig.getEntityType(), 
				rightsConfig.getEntityIdKey());
		// The cross SQL is executed directly, so its select list decides what ends up in ids.
		String sql = RightsSqlBuilder.buildCrossSqls(rightTypes, rightsContext);
		
		List<Object> ids = new ArrayList<Object>();
		List<?> commonResult = commonDao.query(sql);
		if (BeanUtils.isNotEmpty(commonResult)) {
			Map<String, Object> map = null;
			for (Object common : commonResult) {
				// Each row comes back as a column-to-value map, and all of its values are added,
				// not just one id column. A row with two columns therefore contributes two
				// entries. With no rows, an empty list is returned, never null.
				map = (Map<String, Object>) common;
				ids.addAll(map.values());
			}
		}
		
		return ids;
	}
	
	@Override
	public String query(QueryFilter queryFilter) {
		List<RightsDefPo> listData = rightsDefRepository.query(queryFilter);
		// Returns the list's toString form rather than JSON, unlike getByTypeId.
		return listData.toString();
	}

	@Override
	public String get(String id) {
		RightsDefPo po = rightsDefRepository.get(id);
		// Returns null when no row has this id, otherwise the row as JSON.
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String getByTypeId(String entityType, String entityId) {
		List<RightsDefPo> listData = rightsDefRepository.getByTypeId(entityType, entityId);
		// The whole list is serialized as one JSON array, which is empty when the pair has no
		// rows.
		return JacksonUtil.toJsonString(listData);
	}
}
