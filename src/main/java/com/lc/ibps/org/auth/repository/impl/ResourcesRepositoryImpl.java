/*
 * Serves menu resources as Resources domain objects and answers lookups by alias, sequence number,
 * parent, path, URL and user through keyed queries on resourcesQueryDao. Every user-based query
 * goes through findByUser, which sends userId, isAdmin, systemId and checked to one statement; the
 * set variants reduce its rows to ordered sets of ids or URLs. loadXml pulls a subtree with get
 * and findByPath and nests it into ResourcesXml for JAXB.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesXml;
import com.lc.ibps.org.auth.repository.ResourcesRepository;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 菜单资源 仓库实现；用户的资源经 PARTY_USER_ROLE 与 ORG_ROLE_RES 查找，isAdmin 为 true 时为全部资源
 */
@Repository
public class ResourcesRepositoryImpl extends AbstractRepository<String, ResourcesPo, Resources> implements ResourcesRepository {
	@Resource
	private ResourcesQueryDao resourcesQueryDao;

	@Override
	public Resources newInstance() {
		return newInstance(new ResourcesPo());
	}

	@Override
	public Resources newInstance(ResourcesPo po) {
		// The instance comes from AppUtil.getBean and is then bound to po; the no-argument
		// overload passes an empty ResourcesPo.
		Resources resources = AppUtil.getBean(Resources.class);
		resources.setData(po);
		return resources;
	}

	@Override
	protected IQueryDao<String, ResourcesPo> getQueryDao() {
		return resourcesQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	/** 同一系统中别名相同的其他资源个数 */
	@Override
	public Integer isAliasExists(ResourcesPo resources) {
		// The entity itself is the parameter object; 0 means no other resource in the system uses
		// its alias.
		return countByKey("isAliasExists", resources);
	}

	/** 同一系统、同一父节点下序号相同的其他资源个数 */
	@Override
	public Integer isSnExists(ResourcesPo resources) {
		// Also takes the entity as parameter; a nonzero count means a sibling already has this
		// sequence number.
		return countByKey("isSnExists", resources);
	}

	@Override
	public ResourcesPo getParentResourcesByParentId(String id, String systemId) {
		return resourcesQueryDao.getByKey("getByIdSystemId", b().a("id", id).a("systemId", systemId).p());
	}

	private List<ResourcesPo> findByUser(String userId, boolean isAdmin, String systemId, boolean checked) {
		// The single statement behind every user lookup; overloads without a system pass null for
		// systemId.
		return findByKey("findByUser", null, b().a("userId", userId).a("isAdmin", isAdmin).a("systemId", systemId).a("checked", checked).p());
	}

	/** 用户在该系统中的资源 */
	@Override
	public List<ResourcesPo> getByUserIdSystemId(String userId, boolean isAdmin, String systemId) {
		// checked is false here, so favorites do not narrow the result.
		return findByUser(userId, isAdmin, systemId, false);
	}

	/** 参数 currentUserId：该用户收藏的资源，按收藏顺序 */
	@Override
	public List<ResourcesPo> queryByFavorites(QueryFilter queryFilter) {
		return findByKey("queryByFavorites", null, queryFilter.getParams());
	}

	/** 用户的资源中已收藏（勾选）的 */
	@Override
	public List<ResourcesPo> findCheckedByUserId(String userId, boolean isAdmin) {
		// No system filter and checked true, so it covers the user's favorited resources across
		// systems.
		return findByUser(userId, isAdmin, null, true);
	}

	@Override
	public List<ResourcesPo> findCheckedByUserId(String userId, boolean isAdmin, String systemId) {
		// Same as the two-argument form but limited to systemId.
		return findByUser(userId, isAdmin, systemId, true);
	}

	/** 用户的全部资源 */
	@Override
	public List<ResourcesPo> findByUserId(String userId, boolean isAdmin) {
		return findByUser(userId, isAdmin, null, false);
	}

	@Override
	public Set<String> findIDSetByUserId(String userId, boolean isAdmin) {
		// Duplicates collapse and first-seen order is kept, e.g. rows a, b, a give {a, b}.
		return setOf(findByUserId(userId, isAdmin), ResourcesPo::getId);
	}

	/** 用户资源的默认地址（空的除外） */
	@Override
	public Set<String> findUrlSetByUserId(String userId, boolean isAdmin) {
		// Built from the same rows as findIDSetByUserId, so both sets reflect the same user and
		// admin flag.
		Set<String> urls = setOf(findByUserId(userId, isAdmin), ResourcesPo::getDefaultUrl);
		// Drops entries StringUtil.isEmpty reports as empty, e.g. "/a", "", "/a" end as {"/a"}.
		urls.removeIf(StringUtil::isEmpty);
		return urls;
	}

	private static Set<String> setOf(List<ResourcesPo> list, Function<ResourcesPo, String> value) {
		// toCollection with LinkedHashSet yields a mutable ordered set, which removeIf in
		// findUrlSetByUserId needs.
		return list.stream().map(value).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	/** 系统中父节点的子资源，按序号 */
	@Override
	public List<ResourcesPo> getByParentIdAndSystemId(String parentId, String systemId) {
		// Same statement key as findByParentId(String) but with systemId added to narrow the
		// siblings.
		return findByKey("findByParentId", null, b().a("parentId", parentId).a("systemId", systemId).p());
	}

	/** 默认地址为 url 的第一条资源 */
	@Override
	public ResourcesPo getByUrl(String url) {
		List<ResourcesPo> list = findByUrl(url);
		// An empty list gives null; when several resources share the URL, the first row returned
		// wins.
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<ResourcesPo> findByUrl(String url) {
		return findByKey("findByUrl", null, b().a("url", url).p());
	}

	/** 资源 dataId 及其下全部资源导出为 importRes 可读回的 XML；userId 不参与选择 */
	@Override
	public String loadXml(String dataId, String userId) throws Exception {
		// If dataId matches nothing, root is null and root.getPath() below throws
		// NullPointerException.
		ResourcesPo root = get(dataId);
		Map<String, ResourcesXml> xmls = new HashMap<String, ResourcesXml>();
		// 按路径排序，父节点先于子节点
		for (ResourcesPo po : findByPath(root.getPath())) {
			ResourcesXml xml = new ResourcesXml(po);
			xmls.put(po.getId(), xml);
			// Children attach only when their parent was seen earlier; the root's parent is
			// outside the subtree, so the root stays on top.
			if (xmls.containsKey(po.getParentId())) {
				xmls.get(po.getParentId()).getResources().add(xml);
			}
		}
		// Only the root is marshalled; descendants travel inside its nested list.
		return JAXBUtil.marshall(xmls.get(root.getId()));
	}

	/** 系统中无默认地址的资源 */
	@Override
	public List<ResourcesPo> findNullTypeBySystemId(String systemId) {
		return findByKey("findNullTypeBySystemId", null, b().a("systemId", systemId).p());
	}

	/** 系统中父节点下序号最大的子资源 */
	@Override
	public List<ResourcesPo> getMaxSnResources(String systemId, String parentId) {
		// The result is a list, so callers must handle empty results and read the first entry
		// themselves.
		return findByKey("getMaxSnResources", null, b().a("systemId", systemId).a("parentId", parentId).p());
	}

	/** 直接子资源，按序号 */
	@Override
	public List<ResourcesPo> findByParentId(String parentId) {
		return findByKey("findByParentId", null, b().a("parentId", parentId).p());
	}

	/** 全路径为 path 的资源及其下全部资源，按路径 */
	@Override
	public List<ResourcesPo> findByPath(String path) {
		return findByKey("findByPath", null, b().a("path", path).p());
	}

	@Override
	public ResourcesPo getBySystemIdAlias(String systemId, String alias) {
		// Alias lookup scoped to one system; null when no row matches is left to the DAO.
		return resourcesQueryDao.getByKey("getBySystemIdAlias", b().a("systemId", systemId).a("alias", alias).p());
	}
}
