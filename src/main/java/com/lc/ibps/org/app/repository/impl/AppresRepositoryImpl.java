/*
 * Serves application resources as Appres domain objects built over AppresPo rows, and answers
 * lookups by id, alias, parent, path, role and user. Single-row lookups call
 * appresQueryDao.getByKey directly. List lookups go through the inherited findByKey over the same
 * DAO that getQueryDao returns. loadXml combines findBySystemIdAlias with findByPath to rebuild a
 * subtree in memory before marshalling it.
 */
package com.lc.ibps.org.app.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.persistence.vo.AppresXml;
import com.lc.ibps.org.app.repository.AppresRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 应用资源 仓库实现；角色与用户的资源经 ORG_ROLE_RES（系统 "app"）与 PARTY_USER_ROLE 查找
 */
@Repository
public class AppresRepositoryImpl extends AbstractRepository<String, AppresPo, Appres> implements AppresRepository {
	@Resource
	private AppresQueryDao appresQueryDao;

	@Override
	public Appres newInstance() {
		return newInstance(new AppresPo());
	}

	@Override
	public Appres newInstance(AppresPo po) {
		// The instance comes from AppUtil.getBean rather than a constructor and is then bound to
		// po; the no-argument overload passes an empty AppresPo.
		Appres appres = AppUtil.getBean(Appres.class);
		appres.setData(po);
		return appres;
	}

	@Override
	protected IQueryDao<String, AppresPo> getQueryDao() {
		return appresQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as the menu-resource repository and the favorites domain object.
		return "ibps.res";
	}

	@Override
	public AppresPo getParentResourcesByParentId(String parentId, String systemId) {
		// The parent id is sent as the id key, so the result is the parent row itself, limited to
		// the given system.
		return appresQueryDao.getByKey("getByIdSystemId", b().a("id", parentId).a("systemId", systemId).p());
	}

	@Override
	public List<AppresPo> findRoleResTreeChecked(String id, String systemId) {
		// Same statement as findRoleResTreeList; only the checked flag differs (true here), and
		// the statement decides how that flag filters the rows.
		return findByKey("findRoleResTree", null, b().a("roleId", id).a("systemId", systemId).a("checked", true).p());
	}

	@Override
	public List<AppresPo> findRoleResTreeList(String id, String systemId) {
		return findByKey("findRoleResTree", null, b().a("roleId", id).a("systemId", systemId).a("checked", false).p());
	}

	/** 资源及其下全部资源导出为 importRes 可读回的 XML；systemAlias 即资源的 systemId */
	@Override
	public String loadXml(String systemAlias, String resAlias) throws Exception {
		// If no resource in that system has this alias, root is null and root.getId() below throws
		// NullPointerException.
		AppresPo root = findBySystemIdAlias(systemAlias, resAlias);
		Map<String, AppresXml> xmls = new HashMap<String, AppresXml>();
		// 按路径排序，父节点先于子节点
		for (AppresPo po : findByPath(root.getId())) {
			AppresXml xml = new AppresXml(po);
			xmls.put(po.getId(), xml);
			// A row is attached only when its parent was already seen, which is why the order
			// matters. For rows R, C (parent R), G (parent C), R gets C and C gets G. The root's
			// own parent is not in the map, so the root stays at the top.
			if (xmls.containsKey(po.getParentId())) {
				xmls.get(po.getParentId()).getAppres().add(xml);
			}
		}
		// Only the root entry is marshalled; descendants are reached through the nested lists.
		return JAXBUtil.marshall(xmls.get(root.getId()));
	}

	@Override
	public List<AppresPo> findBySystemIdAndParentId(String parentId, String systemId) {
		// A null or empty parentId is queried as parent "0", e.g. (null, "sys") asks for parentId
		// "0" in system "sys".
		String pid = StringUtil.isEmpty(parentId) ? "0" : parentId;
		return findByKey("findBySystemIdAndParentId", null, b().a("parentId", pid).a("systemId", systemId).p());
	}

	/** 无操作（无默认地址）的资源 */
	@Override
	public List<AppresPo> findNullType() {
		// The statement runs with no parameters.
		return findByKey("findNullType", null, null);
	}

	@Override
	public AppresPo findBySystemIdAlias(String systemId, String alias) {
		return appresQueryDao.getByKey("getBySystemIdAlias", b().a("systemId", systemId).a("alias", alias).p());
	}

	/** path 为节点 id：该节点及其下全部节点，按路径排序 */
	@Override
	public List<AppresPo> findByPath(String path) {
		return findByKey("findByPath", null, b().a("path", path).p());
	}

	/** 参数 currentUserId：该用户收藏的资源，按收藏顺序 */
	@Override
	public List<AppresPo> queryByFavorites(QueryFilter queryFilter) {
		// The filter's parameter map is handed over unchanged, so it must already hold
		// currentUserId.
		return findByKey("queryByFavorites", null, queryFilter.getParams());
	}

	/** 用户经角色可用的资源中，checked 为已收藏的，否则为未收藏的 */
	@Override
	public List<AppresPo> findCheckedByUserId(String userId, boolean checked) {
		return findByKey("findCheckedByUserId", null, b().a("userId", userId).a("checked", checked).p());
	}
}
