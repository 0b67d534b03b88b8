/*
 * Reads sub-system records through SubSystemRepository and returns them as JSON strings, or null
 * when nothing is found. getSubsystemListByUser chooses which sub-systems a caller gets. A
 * platform tenant admin gets the one role whose alias comes from the
 * authorization.tenant.role.alias property. A super user gets every sub-system. Anyone else gets
 * the roles linked to the account. In the role-based cases, each role's sub-system alias is
 * resolved through getByAlias and read back from JSON.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.ISubSysQueryService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 子系统查询实现类
 */
@Service
public class SubSysQueryServiceImpl implements ISubSysQueryService {

	@Resource
	private SubSystemRepository subSystemRepository;
	@Resource
	private DefaultPartyRoleRepository roleRepository;
	@Resource
	private IPartyRoleService roleService;

	public String findAll() {
		List<SubSystemPo> list = subSystemRepository.findAll();
		return BeanUtils.isEmpty(list) ? null :JacksonUtil.toJsonString(list);
	}

	public String query(QueryFilter queryFilter) {
		List<SubSystemPo> list = subSystemRepository.query(queryFilter);
		return BeanUtils.isEmpty(list) ? null : list.toString();
	}

	public String getRoot(String rootId) {
		return subSystemRepository.getRoot(rootId).toJsonString();
	}

	@Override
	public String get(String id) {
		SubSystemPo po = subSystemRepository.get(id);
		return BeanUtils.isEmpty(po) ? null :po.toJsonString() ;
	}

	public String getByAlias(String alias) {
		SubSystemPo po = subSystemRepository.getByAlias(alias);
		return BeanUtils.isEmpty(po) ? null :po.toJsonString();
	}

	/**
	 * Keeps only the entries whose id is no other entry's parentId, that is, the leaves of the
	 * given JSON list. Example: A (parent 0) and B (parent A) give parent ids [0, A], so A is
	 * dropped and only B is returned; the result is null if every entry is dropped.
	 */
	public String getFilterParent(String sysstr){
		List<SubSystemPo> subsystemLists = JacksonUtil.getDTOList(sysstr, SubSystemPo.class);
		List<SubSystemPo> subsystemList = new ArrayList<SubSystemPo>();
		List<String> pids = new ArrayList<String>();
		for (SubSystemPo subSystemPo : subsystemLists) {
			if(!pids.contains(subSystemPo.getParentId()))
				pids.add(subSystemPo.getParentId());
		}
		for (SubSystemPo subSystemPo : subsystemLists) {
			if(!pids.contains(subSystemPo.getId())){
				subsystemList.add(subSystemPo);
			}
		}
		return BeanUtils.isEmpty(subsystemList) ? null :JacksonUtil.toJsonString(subsystemList);
	}

	public String getSubsystemListByUser(Boolean isSuper, String account){
		List<DefaultPartyRolePo> roles = new ArrayList<DefaultPartyRolePo>();
		// The tenant-admin check runs first, so in that case isSuper is never consulted; the role
		// alias defaults to "tenant" when the property is unset.
		if(TenantContext.isTenantAdmin()&&"-999".equals(TenantContext.getTenantId())){
			String tenantRoleAlias = AppUtil.getProperty("authorization.tenant.role.alias", "tenant");
			// 平台租户管理员
			DefaultPartyRolePo tenantRole = roleRepository.getRoleByRoleAlias(tenantRoleAlias);
			if(BeanUtils.isNotEmpty(tenantRole)){
				roles.add(tenantRole);
			}
		}else if(isSuper){
			// Returns from here and skips the role-based lookup below; findAll gives null when
			// there are no records, which fails the JSON-array check and yields null.
			String listData = this.findAll();
			if(JacksonUtil.isJsonArray(listData)){
				List<SubSystemPo> list = JacksonUtil.getDTOList(listData, SubSystemPo.class);
				return  BeanUtils.isEmpty(list) ? null :JacksonUtil.toJsonString(list);
			}else{
				return null;
			}

		}else{
			roles = DefaultPartyRolePo.fromJsonArrayString(roleService.findByUserAccountJson(account));
		}
		if(BeanUtils.isEmpty(roles)){
			return null;
		}
		// Keyed by sub-system alias, so several roles sharing one sub-system resolve it once and
		// list it once; roles with a blank alias, or an alias with no stored sub-system, are
		// skipped. Because this is a HashMap, the output order does not follow role order.
		Map<String, SubSystemPo> systemMap = new HashMap<String, SubSystemPo>();
		for (DefaultPartyRolePo role : roles) {
			String alias = role.getSubSystemAlias();
			if(StringUtil.isEmpty(alias) || systemMap.containsKey(alias)) continue;

			String data = getByAlias(alias);
			SubSystemPo subSystem = JacksonUtil.getDTO(data, SubSystemPo.class);

			if(BeanUtils.isEmpty(subSystem)) continue;

			systemMap.put(alias,subSystem);
		}

		List<SubSystemPo> list = new ArrayList<SubSystemPo>(systemMap.values());
		return  BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
	}
}
