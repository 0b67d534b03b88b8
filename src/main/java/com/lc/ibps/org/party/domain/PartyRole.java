/*
 * Roles are stored through their own DAOs alongside a party entity row and, when a subsystem is
 * set, a role–subsystem link, which update deletes and recreates. Delete also clears the role's
 * API grants, its relations, its attribute values and its entity row. Users are linked to a role
 * by both a user-role record and a party relation, and each is created only when absent. copy
 * clones an existing role under a new alias, together with its resource assignments and its API
 * grants.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;
import com.lc.ibps.org.auth.repository.RoleSystemRepository;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.builder.PartyRelBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyRelRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：角色 领域模型对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyRole extends AbstractDomain<String, PartyRolePo> {
	@Resource
	private PartyRoleDao partyRoleDao;
	@Resource
	private PartyRoleQueryDao partyRoleQueryDao;
	@Lazy
	@Resource
	private PartyRoleRepository partyRoleRepository;
	@Lazy
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Lazy
	@Resource
	private PartyAttrValueRepository partyAttrValueRepository;
	@Lazy
	@Resource
	private PartyUserRoleRepository partyUserRoleRepository;
	@Lazy
	@Resource
	private PartyRelRepository partyRelRepository;
	@Lazy
	@Resource
	private RoleSystemRepository roleSystemRepository;
	@Lazy
	@Resource
	private RoleResourceRepository roleResourceRepository;
	@Lazy
	@Resource
	private AuthApiGrantRepository authApiGrantRepository;

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyRolePo> getInternalDao() {
		return partyRoleDao;
	}

	@Override
	protected IQueryDao<String, PartyRolePo> getInternalQueryDao() {
		return partyRoleQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public void create() {
		PartyRolePo po=this.getData();	
		// The alias comes from roleAlias, so a role's entity row and its stored alias match.
		po.setAlias(po.getRoleAlias());	
	    po = ensureDataIntegrityAtCreate(po);	
		super.create();	
		PartyEntityPo partyEntityPo=PartyEntityBuilder.buildPartyEntity(po);
		partyEntityRepository.newInstance(partyEntityPo).create();
		// This runs after the role row exists, so the link uses the final id.
		createRoleSystem();
	}
	
	@Override
	protected void updateInternal() {
		PartyRolePo po=this.getData();
		po.setAlias(po.getRoleAlias());
		super.updateInternal();
		// The old subsystem link is removed first and recreated at the end, so a changed
		// subSystemId replaces the link rather than adding one.
		roleSystemRepository.newInstance().deleteByRoleId(po.getId());
		PartyEntityPo partyEntity = partyEntityRepository.get(this.getId());
		if(BeanUtils.isEmpty(partyEntity))
		{
			po=ensureDataIntegrityAtCreate(po);
			PartyEntityPo partyEntityPo=PartyEntityBuilder.buildPartyEntity(po);
			partyEntityRepository.newInstance(partyEntityPo).create();
		}else{
			// Only the name is synced to an existing entity row. The path and alias stay as
			// stored.
			partyEntity.setName(this.getData().getName());
			partyEntityRepository.newInstance(partyEntity).update();
		}		
		createRoleSystem();
	}
	
	@Override
	protected void deleteInternal(String id) {
		// The role is read before its row is deleted, because its API grants are keyed by the role
		// alias.
		PartyRolePo role = partyRoleRepository.get(id);
		authApiGrantRepository.newInstance().deleteByGrantTypeAndGrantKey(ApiGrantType.ROLE.getValue(),
				role.getRoleAlias());
		super.deleteInternal(id);
		partyRelRepository.newInstance().deleteByMainOrSubPid(id, id);	
		partyAttrValueRepository.newInstance().deleteByEntityId(id);
		// The entity row is removed last, after the role's relations and attribute values.
		partyEntityRepository.newInstance().deleteByIds(new String[]{id});
	}
	
	/**
	 * This uses the same path and id rule as positions, with the role party type. A parent with no
	 * entity row throws OrgException.
	 */
	private PartyRolePo ensureDataIntegrityAtCreate(PartyRolePo po) {
		String path = "";
		String parentId = po.getParentId();
		if (StringUtil.isNotEmpty(parentId)
				&& !"0".equals(parentId)) {
			PartyEntityPo parentEntity = partyEntityRepository
					.get(parentId);
			if (BeanUtils.isEmpty(parentEntity)) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			path = parentEntity.getPath();
		}
		String id = po.getId();
		if (StringUtil.isEmpty(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
		}

		po.setPartyType(PartyType.ROLE.getValue());
		path = path + po.getId() + ".";
		po.setPath(path);
		return po;
	}
	
	/**
	 * 如果是子系统,新建角色和子系统的关联
	*/
	private void createRoleSystem() {
		PartyRolePo po=this.getData();
		String subSystemId=po.getSubSystemId();
		// A subSystemId of "0" means no link. Any other value creates one.
		if(!"0".equals(subSystemId)){
			RoleSystemPo roleSystem = new RoleSystemPo(subSystemId, po.getId());
			roleSystemRepository.newInstance(roleSystem).create();
		}		
	}
	
	
	

	/**
	 * For each user, both the user-role record and the role→employee relation are saved, and each
	 * save is skipped when the record already exists, so repeated calls add no duplicates.
	 */
	public void addUser(String[] userIds, String roleid) {
		for (String userId : userIds) {
			saveUser(userId, roleid);	
			savePartyRel(roleid, PartyType.ROLE, userId, PartyType.EMPLOYEE,PartyRelType.USER_ROLE );						
		}
	}
	
	/**
	 * 保存用户角色
	*/
	private void saveUser(String userId, String roleid) {
		PartyUserRolePo partyUserRole = partyUserRoleRepository.getByUserIdAndRoleId(userId, roleid);
		if(BeanUtils.isNotEmpty(partyUserRole)){
			return ;
		}
		partyUserRole = new PartyUserRolePo();
		partyUserRole.setId(UniqueIdUtil.getId());
		partyUserRole.setUserID(userId);
		partyUserRole.setRoleID(roleid);
		partyUserRoleRepository.newInstance(partyUserRole).create();
	}
	
	/**
	 * 保存partyRel
	*/
	private void savePartyRel(String mainPid, PartyType mainType, String subPid, PartyType subType,PartyRelType biz ) {
		
		// A relation is matched by main id, sub id and relation type.
		PartyRelPo rel = partyRelRepository.getByMainIdSubIdBiz(mainPid, subPid, biz);
		if(BeanUtils.isNotEmpty(rel)){
			return;
		}
		rel = PartyRelBuilder.build(mainPid, mainType, subPid, subType,biz);
		PartyRel partyRel = partyRelRepository.newInstance();
		partyRel.setData(rel);		
		partyRel.create();
	}
	
	public void removeUser(String roleId, String[] userIds) {
		for (String userId : userIds) {
			// Both records are removed for each user. Users that are not linked leave nothing to
			// delete.
			partyUserRoleRepository.newInstance().deleteByURID(userId,roleId);
			partyRelRepository.newInstance().deleteByMSB(roleId, userId, PartyRelType.USER_ROLE);
		}
	}
	
	/**
	 * 角色拷贝
	*/
	public void copy(String oldRoleId, String newAlias) {		
		// 验证新别名是否存在
		PartyRolePo roleByRoleAlias = partyRoleRepository.getRoleByRoleAlias(newAlias);
		if (BeanUtils.isNotEmpty(roleByRoleAlias)) {
			throw new RuntimeException("角色别名【" + newAlias + "】已存在！");
		}
		PartyRolePo oldRolePo = partyRoleRepository.get(oldRoleId);
		String oldRoleAlias = BeanUtils.isEmpty(oldRolePo) ? null : oldRolePo.getRoleAlias();
		if (BeanUtils.isNotEmpty(oldRolePo)) {
			// The loaded role gets a fresh id and the new alias, and create then rebuilds its path
			// and entity row and links it to the same subsystem.
			oldRolePo.setId(UniqueIdUtil.getId());
			oldRolePo.setRoleAlias(newAlias);
			this.setData(oldRolePo);
			this.create();
		}
		// 新增关联资源
		RoleSystemPo roleSystemPo = roleSystemRepository.getByRoleId(oldRoleId);

		if (BeanUtils.isNotEmpty(roleSystemPo)) {
			RoleResourcePo po = new RoleResourcePo();
			String[] resIds = roleResourceRepository.getResourceIds(oldRoleId, roleSystemPo.getSystemId());
			String[] appResIds = roleResourceRepository.getResourceIds(oldRoleId, "app");

			// After create, getId() returns the new role's id.
			po.setRoleId(getId());
			po.setSystemId(roleSystemPo.getSystemId());
			RoleResource roleResource = roleResourceRepository.newInstance(po);
			roleResource.updateRoleRes(resIds);
			po.setSystemId("app");
			RoleResource appRoleResource = roleResourceRepository.newInstance(po);
			appRoleResource.updateRoleRes(appResIds);
		}

		// 授权拷贝
		AuthApiGrant authApiGrant = authApiGrantRepository.newInstance();
		// Both aliases are passed to the grant copy. The old alias is null when the source role
		// does not exist.
		authApiGrant.copy(newAlias, oldRoleAlias);

	}
}
