/*
 * Repository contract for resource records: alias and sn checks, user- and system-scoped lookups,
 * parent, url and path queries, and XML loading.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

import java.util.List;
import java.util.Set;

public interface ResourcesRepository extends IRepository<String, ResourcesPo,Resources> {

	/**
	 * Both existence checks take the whole resource record and return an Integer, not a boolean.
	 */
	public Integer isAliasExists(ResourcesPo resources);

	public Integer isSnExists(ResourcesPo resources);

	public ResourcesPo getParentResourcesByParentId(String id, String systemId);

	/**
	 * User-scoped lookups take an isAdmin flag with the user id, and some also take a system id to
	 * narrow the result.
	 */
	public List<ResourcesPo> getByUserIdSystemId(String userId, boolean isAdmin, String systemId);

	public List<ResourcesPo> queryByFavorites(QueryFilter queryFilter);

	public List<ResourcesPo> findCheckedByUserId(String userId, boolean isAdmin);

	public List<ResourcesPo> findCheckedByUserId(String userId,boolean isAdmin,String systemId);

	public List<ResourcesPo> findByUserId(String userId, boolean isAdmin);

	public Set<String> findIDSetByUserId(String userId, boolean isAdmin);

	public Set<String> findUrlSetByUserId(String userId, boolean isAdmin);

	public List<ResourcesPo> getByParentIdAndSystemId(String parentId,String systemId);

	public ResourcesPo getByUrl(String url);

	public List<ResourcesPo> findByUrl(String url);

	/**
	 * Declares a checked Exception, so callers must handle or propagate it.
	 */
	public String loadXml(String dataId,String userId) throws Exception;

	public List<ResourcesPo> findNullTypeBySystemId(String systemId);

	public List<ResourcesPo> getMaxSnResources(String systemId,String parentId);

	public List<ResourcesPo> findByParentId(String parentId);

	public List<ResourcesPo> findByPath(String path);

	public ResourcesPo getBySystemIdAlias(String systemId,String alias);

}
