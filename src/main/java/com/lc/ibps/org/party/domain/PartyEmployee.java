/*
 * Manages one employee party record and keeps its linked rows in step with it. A create or update
 * of the employee also writes a matching party entity row and a uniqueness row, and when tenancy
 * is on it notifies the tenant user service. Other methods link the employee to positions, orgs,
 * roles, system groups, managers and subordinates. Positions and the org are kept both as fields
 * on the employee record and as party relation rows, and roles both as user-role rows and as
 * relation rows. Most mutators load a record, change it, pass it to setData and then call
 * update(), because the base domain acts on whatever data it currently holds. A per-thread ignore
 * flag and the tenant context flags shape what create() writes; saveUserRelation uses them to copy
 * employees into other tenants.
 */
package com.lc.ibps.org.party.domain;

import cn.hutool.core.lang.Assert;

import com.lc.ibps.api.org.constant.GroupStatus;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.constant.UserStatus;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.db.model.OperatorParamter;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidator;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;
import com.lc.ibps.base.saas.constants.TenantUserRel;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.builder.PartyRelBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.persistence.vo.PartyPositionVo;
import com.lc.ibps.org.party.persistence.vo.PartyRoleVo;
import com.lc.ibps.org.party.persistence.vo.TenantUserRelationVo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyGroupRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyRelRepository;
import com.lc.ibps.org.party.repository.PartyUniqueRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserLimitRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;
import com.lc.ibps.org.spi.SpiUserService;
import com.lc.ibps.org.spi.SpiUserServiceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：参与者管理领域模型实现类
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyEmployee extends AbstractDomain<String, PartyEmployeePo> {
	/**
	 * 参与者管理 Dao接口
	 */
	@Resource
	private PartyEmployeeDao partyEmployeeDao;

	@Resource
	private PartyEmployeeQueryDao partyEmployeeQueryDao;
	/**
	 * 唯一性表
	 */
	@Resource
	@Lazy
	private PartyUniqueRepository partyUniqueRepository;

	/**
	 * 参与者管理仓库操作
	 */
	@Resource
	@Lazy
	private PartyEmployeeRepository partyEmployeeRepository;
	/**
	 * 岗位仓库
	 */
	@Resource
	@Lazy
	private PartyPositionRepository partyPositionRepository;
	/**
	 * 用户限制仓库
	 */
	@Resource
	@Lazy
	private PartyUserLimitRepository partyUserLimitRepository;
	/**
	 * 用户角色仓库
	 */
	@Resource
	@Lazy
	private PartyUserRoleRepository partyUserRoleRepository;
	/**
	 * 用户仓库
	 */
	@Resource
	@Lazy
	private PartyUserRepository partyUserRepository;
	/**
	 * 参与者仓库
	 */
	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;
	/**
	 * 参与者关系表仓库
	 */
	@Resource
	@Lazy
	private PartyRelRepository partyRelRepository;
	/**
	 * 组仓库
	 */
	@Resource
	@Lazy
	private PartyOrgRepository partyOrgRepository;
	/**
	 * 属性值仓库
	 */
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;
	/**
	 * 用户与系统组仓库
	 */
	@Resource
	@Lazy
	private PartyUserGroupRepository partyUserGroupRepository;
	/**
	 * 系统组仓库
	 */
	@Resource
	@Lazy
	private PartyGroupRepository partyGroupRepository;

	@Resource
	@Lazy
	protected UniqueHandlerValidator uniqueHandlerValidator;

	/**
	 * Registers account, WeChat account, email and mobile as the unique properties checked by the
	 * DAO's validator, backed by the uniqueness repository. With tenancy on, the check is made
	 * tenant-aware. The casts assume the DAO's validator is a UniquePropertyValidator.
	 */
	protected void init() {
		DefaultColumn accountColumn = new DefaultColumn("account", "ACCOUNT_", "账号");
		DefaultColumn wechatColumn = new DefaultColumn("wcAccount", "WC_ACCOUNT_", "微信号");
		DefaultColumn emailColumn = new DefaultColumn("email", "EMAIL_", "邮箱");
		DefaultColumn mobileColumn = new DefaultColumn("mobile", "MOBILE_", "手机号码");
		UniquePropertyValidation validation = new UniquePropertyValidation(this.getClass(), new Column[] { accountColumn,
				wechatColumn, emailColumn, mobileColumn });
		getDao().getUniquePropertyValidator().setValidation(validation);
		getDao().getUniquePropertyValidator().setRepository(partyUniqueRepository);
		if (TenantUtil.isTenantEnabled()) {
			((UniquePropertyValidator) getDao().getUniquePropertyValidator()).setTenantUnique(true);
		}
		((UniquePropertyValidator) getDao().getUniquePropertyValidator()).setSingleUniqueValue(true);
	}

	protected IDao<String, PartyEmployeePo> getInternalDao() {
		return partyEmployeeDao;
	}

	protected IQueryDao<String, PartyEmployeePo> getInternalQueryDao() {
		return partyEmployeeQueryDao;
	}

	/**
	 * Cache region name the base domain uses for employee data.
	 */
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public void create() {
		// ensureDataIntegrityAtCreate must run before super.create() so the id, party type and
		// path are set on the record that gets inserted.
		PartyEmployeePo po = this.getData();
		po = ensureDataIntegrityAtCreate(po);
		super.create();
		// 同时创建参与者对象
		PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
		// The party entity's alias falls back to the account when the builder leaves it empty.
		String alias = partyEntityPo.getAlias();
		if (StringUtil.isEmpty(alias)) {
			partyEntityPo.setAlias(po.getAccount());
		}
		this.partyEntityRepository.newInstance(partyEntityPo).create();
		if (TenantUtil.isTenantEnabled()) {
			SpiUserService service = SpiUserServiceUtil.load();
			// The GUEST relation type is sent only when the tenant-relation flag is set, as
			// saveUserRelation does; otherwise the service gets null parameters.
			OperatorParamter[] operatorParamters = null;
			if (TenantContext.isTenantRelation()) {
				operatorParamters = OperatorParamter.Builder.create().add("relType", TenantUserRel.GUEST.getValue())
						.build();
			}
			// 保存用户与租户的关系
			service.saveTenantUserRelation(TenantContext.getCurrentTenantId(), po.getAccount(), operatorParamters);
			// 保存唯一性
			try {
				// The uniqueness row is written with tenant filtering switched off. clearIgnore in
				// finally restores the context even when the save fails, and any failure is
				// rethrown as a BaseException.
				TenantContext.ignore();
				// The per-thread ignore flag (see setIgnore) skips the uniqueness row entirely;
				// saveUserRelation sets it while copying employees between tenants.
				if (!isIgnore()) {
					saveUnique();
				}
			} catch (Exception e) {
				throw new BaseException(e);
			} finally {
				TenantContext.clearIgnore();
			}
		} else {
			if (!isIgnore()) {
				saveUnique();
			}
		}
	}

	/**
	 * Copies the employee id and its four unique fields into a uniqueness row and saves it. Both
	 * the create and the update paths call this, so it runs for new and existing ids alike.
	 */
	private void saveUnique() {
		PartyUniquePo partyUniquePo = new PartyUniquePo();
		partyUniquePo.setId(this.getId());
		partyUniquePo.setAccount(this.getData().getAccount());
		partyUniquePo.setEmail(this.getData().getEmail());
		partyUniquePo.setMobile(this.getData().getMobile());
		partyUniquePo.setWcAccount(this.getData().getWcAccount());
		partyUniqueRepository.newInstance(partyUniquePo).save();
	}

	@Override
	protected void updateInternal() {
		// After the employee row is updated, the matching party entity is synced. If the entity is
		// missing it is rebuilt from the current data; otherwise only its name and alias are
		// refreshed, with the alias set to the account.
		super.updateInternal();
		// 同时修改参与者对象
		PartyEntityPo partyEntity = partyEntityRepository.get(getId());
		if (BeanUtils.isEmpty(partyEntity)) {
			PartyEmployeePo po = this.getData();
			// Keeps the existing id because it is not empty. The path is recomputed from the
			// parent entity, and a missing parent throws OrgException.
			po = ensureDataIntegrityAtCreate(po);
			partyEntity = PartyEntityBuilder.buildPartyEntity(po);
			this.partyEntityRepository.newInstance(partyEntity).create();
		} else {
			partyEntity.setName(this.getData().getName());
			partyEntity.setAlias(this.getData().getAccount());
			this.partyEntityRepository.newInstance(partyEntity).update();
		}
		// When tenancy is on but propagation is stopped, this falls to the else branch, so the
		// uniqueness row is saved in the current tenant context without notifying the tenant
		// service.
		if (TenantUtil.isTenantEnabled() && !TenantContext.isStopPropagation()) {
			SpiUserService service = SpiUserServiceUtil.load();
			PartyEmployeePo po = this.getData();
			// These are the profile fields pushed to the tenant service for this employee id.
			OperatorParamter[] operatorParamters = OperatorParamter.Builder.create().add("address", po.getAddress())
					.add("email", po.getEmail()).add("mobile", po.getMobile()).add("name", po.getName())
					.add("photo", po.getPhoto()).add("profile", po.getProfile()).add("qq", po.getQq())
					.add("status", po.getStatus()).add("wcAccount", po.getWcAccount()).build();
			service.updateEmployeeForTenant(TenantContext.getCurrentTenantId(), this.getId(), operatorParamters);
			// 保存唯一性
			try {
				TenantContext.ignore();
				this.saveUnique();
			} catch (Exception e) {
				throw new BaseException(e);
			} finally {
				TenantContext.clearIgnore();
			}
		} else {
			saveUnique();
		}
	}

	/**
	 * 根据参数ID，删除参与者管理
	 */
	public void removeByIds(String... aryIds) {
		// Performs a logical delete: the employee row stays, with status DELETED and cleared group
		// and positions. Its role links, system group links, relations (as main or sub party) and
		// attribute values are physically deleted. Ids with no record are skipped.
		for (int i = 0; i < aryIds.length; i++) {
			PartyEmployeePo po = partyEmployeeRepository.get(aryIds[i]);
			if (BeanUtils.isEmpty(po)) {
				continue;
			}

			// 把用户标记为逻辑删除
			po.setStatus(GroupStatus.DELETED.getValue());
			// 清空群组ID
			po.setGroupID("");
			// 清空岗位
			po.setPositions("");

			// 删除用户与角色对应关系
			partyUserRoleRepository.newInstance().deleteByUserId(aryIds[i]);
			// 删除用户与系统组对应关系
			partyUserGroupRepository.newInstance().deleteByUserId(aryIds[i]);
			// 删除参与关系
			partyRelRepository.newInstance().deleteByMainOrSubPid(aryIds[i], aryIds[i]);
			partyAttrValueRepository.newInstance().deleteByEntityId(aryIds[i]);
			// setData must come before update(), because update() writes the domain's current
			// data.
			this.setData(po);
			update();
			// With tenancy on and propagation not stopped, the tenant relation is removed and the
			// uniqueness row is deleted with tenant filtering off. With tenancy off, the
			// uniqueness row is deleted directly. With tenancy on and propagation stopped, neither
			// is removed.
			if (TenantUtil.isTenantEnabled() && !TenantContext.isStopPropagation()) {
				SpiUserService service = SpiUserServiceUtil.load();
				service.removeTenantUserRelation(TenantContext.getCurrentTenantId(), aryIds[i]);
				try {
					TenantContext.ignore();
					partyUniqueRepository.newInstance().delete(this.getId());
				} catch (Exception e) {
					throw new BaseException(e);
				} finally {
					TenantContext.clearIgnore();
				}
			} else if (!TenantUtil.isTenantEnabled()) {
				partyUniqueRepository.newInstance().delete(this.getId());
			}
		}
	}

	/**
	 * Order matters. create() assigns the id that createUser copies onto the user record.
	 * createUser throws OrgException when the VO has no user, after the employee row already
	 * exists. Roles, attributes and groups are reset to exactly what the VO carries; positions are
	 * only touched when the VO lists some.
	 */
	public void createByCascade(PartyEmployeeVo vo) {
		create();
		createUser(vo.getUser());
		assignPosition(vo.getPositionVoList());
		assignRole(vo.getRoleVoList());
		addAttr(vo.getAttrValueVoList());
		addGroup(vo.getUserGroupPoList());
	}

	/**
	 * Same cascade as createByCascade but updating. An empty position list leaves the positions
	 * field and the main-post and principal relations as they are, while roles, attributes and
	 * groups are still cleared and rebuilt.
	 */
	public void updateByCascade(PartyEmployeeVo vo) {
		update();
		updateUser(vo.getUser());
		assignPosition(vo.getPositionVoList());
		assignRole(vo.getRoleVoList());
		addAttr(vo.getAttrValueVoList());
		addGroup(vo.getUserGroupPoList());
	}

	public void removeCascadeByIds(String... aryIds) {
		removeByIds(aryIds);
	}

	/**
	 * Removes the relation rows and the party entity rows for the ids but leaves the employee
	 * records and their uniqueness rows in place.
	 */
	public void removeRelByIds(String... aryIds) {
		for (String id : aryIds) {
			partyUserRoleRepository.newInstance().deleteByUserId(id);
			partyUserGroupRepository.newInstance().deleteByUserId(id);
			partyRelRepository.newInstance().deleteByMainOrSubPid(id, id);
			partyAttrValueRepository.newInstance().deleteByEntityId(id);
		}
		partyEntityRepository.newInstance().deleteByIds(aryIds);
	}

	/**
	 * Replaces the whole positions field with the given ids joined by commas, so earlier positions
	 * are dropped. A missing user is ignored.
	 */
	public void addPositionInfo(String userId, String[] posIds) {
		PartyEmployeePo po = partyEmployeeRepository.get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		po.setPositions(StringUtil.join(posIds, ","));
		this.setData(po);
		update();
	}

	/**
	 * Appends posId to each user's comma-separated positions. For example, "p1,p2" plus p3 becomes
	 * "p1,p2,p3", and a blank field becomes "p3". A user who already holds posId, or who has no
	 * record, gets no update.
	 */
	public void addUsertoPos(String posId, String[] userIds) {
		for (String userId : userIds) {
			// pid is reset for each user so one user's joined list is not carried into the next.
			String pid = posId;
			PartyEmployeePo po = partyEmployeeRepository.get(userId);
			if (BeanUtils.isEmpty(po)) {
				continue;
			}

			if (StringUtil.isNotBlank(po.getPositions())) {
				List<String> positions = new ArrayList<>(Arrays.asList(po.getPositions().split(",")));
				if (positions.contains(posId)) {
					continue;
				}
				pid = po.getPositions() + "," + posId;
			}
			po.setPositions(pid);
			this.setData(po);
			update();
		}
	}

	/**
	 * removePosInfo takes the user id first, so the arguments are swapped here on purpose.
	 */
	public void removePositionInfo(String posId, String[] aryIds) {
		for (String id : aryIds) {
			removePosInfo(id, posId);
		}
	}

	/**
	 * groupID holds a single org, so this overwrites any org the user had before.
	 */
	public void addOrgInfo(String orgId, String[] aryIds) {
		for (String userId : aryIds) {
			PartyEmployeePo po = partyEmployeeRepository.get(userId);
			if (BeanUtils.isEmpty(po)) {
				continue;
			}
			po.setGroupID(orgId);
			this.setData(po);
			update();
		}
	}

	public void removeOrgInfo(String orgId, String[] aryIds) {
		for (int i = 0; i < aryIds.length; i++) {
			// Resolves to the removeOrgInfo(String userId, String orgId) overload, with the
			// argument order swapped.
			removeOrgInfo(aryIds[i], orgId);
		}
	}

	/**
	 * 为岗位指定主岗人员
	 * 
	 * @param posId
	 * @param userId
	 */
	public void assignMainPost(String posId, String userId) {
		// 先删除之前设置的主岗关系
		partyRelRepository.newInstance().deleteByMSB(null, userId, PartyRelType.MAIN_POST);
		// Any existing identical relation makes savePartyRel a no-op.
		savePartyRel(posId, PartyType.POSITION, userId, PartyType.EMPLOYEE, PartyRelType.MAIN_POST);
	}

	public void removeMainPost(String posId, String userId) {
		partyRelRepository.newInstance().deleteByMSB(posId, userId, PartyRelType.MAIN_POST);
	}

	/**
	 * 为岗位指定负责人
	 * 
	 * @param posId
	 * @param userId
	 */
	public void assignPrincipal(String posId, String userId) {
		// savePartyRel skips the insert when this position and user already have a principal
		// relation.
		savePartyRel(posId, PartyType.POSITION, userId, PartyType.EMPLOYEE, PartyRelType.PRINCIPAL);
	}

	/**
	 * 为岗位移除负责人
	 * 
	 * @param posId
	 * @param userId
	 */
	public void removePrincipal(String posId, String userId) {
		partyRelRepository.newInstance().deleteByMSB(posId, userId, PartyRelType.PRINCIPAL);
	}

	/**
	 * Records each user as manager of the org. Pairs already present are skipped silently by
	 * savePartyRel.
	 */
	public void addManager(String orgId, String[] userIdArr) {
		for (String subId : userIdArr) {
			savePartyRel(orgId, PartyType.ORG, subId, PartyType.EMPLOYEE, PartyRelType.ORG_MANAGER);
		}
	}

	public void removeManager(String orgId, String[] aryIds) {
		for (String subId : aryIds) {
			partyRelRepository.newInstance().deleteByMSB(orgId, subId, PartyRelType.ORG_MANAGER);
		}
	}

	/**
	 * Unlike the other add methods, an existing subordinate pair throws instead of being skipped,
	 * which stops the loop at that id.
	 */
	public void addUnder(String id, String[] relIds) {
		for (String subId : relIds) {
			// 查询已有的下属关系
			PartyRelPo rel = partyRelRepository.getByMainIdSubIdBiz(id, subId, PartyRelType.UNDER);
			if (BeanUtils.isNotEmpty(rel)) {
				// 判断用户是否存在关系表中，若存在则抛出异常
				throw new BaseException("所选用户已存在，请重新选择！");
			}

			savePartyRel(id, PartyType.EMPLOYEE, subId, PartyType.EMPLOYEE, PartyRelType.UNDER);
		}
	}

	public void removeUnder(String id, String[] aryIds) {
		for (String subId : aryIds) {
			partyRelRepository.newInstance().deleteByMSB(id, subId, PartyRelType.UNDER);
		}
	}

	/**
	 * roles is a comma-separated id list, and empty segments are skipped, so "r1,,r2" links r1 and
	 * r2. Each role gets both a user-role row and a USER_ROLE relation, and both writes skip
	 * existing pairs. A missing user makes this a no-op.
	 */
	public void addRole(String userId, String roles) {
		PartyEmployeePo po = partyEmployeeRepository.get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		String[] roleIds = roles.split(",");
		for (String id : roleIds) {
			if (StringUtil.isEmpty(id)) {
				continue;
			}
			/** 保存用户与角色关系表数据 **/
			saveUserRole(userId, id);
			/** 保存参与关系表数据 **/
			savePartyRel(id, PartyType.ROLE, userId, PartyType.EMPLOYEE, PartyRelType.USER_ROLE);
		}
	}

	/**
	 * Blank input is a no-op; otherwise the user's positions field is replaced with posIds.
	 */
	public void addPosition(String userId, String posIds) {
		if (StringUtil.isBlank(userId) || StringUtil.isBlank(posIds)) {
			return;
		}
		addPositionInfo(userId, posIds.split(","));
	}

	/**
	 * userId may hold several comma-separated ids, and each of them gets orgId as its group.
	 */
	public void addOrg(String userId, String orgId) {
		if (StringUtil.isBlank(userId) || StringUtil.isBlank(orgId)) {
			return;
		}
		addOrgInfo(orgId, userId.split(","));
	}

	/**
	 * Links the user to each listed system group. Ids with no group record and pairs already
	 * linked are skipped, so repeated calls do not duplicate rows.
	 */
	public void addGroup(String userId, String groups) {
		PartyEmployeePo po = partyEmployeeRepository.get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		String[] groupIds = groups.split(",");
		PartyUserGroupPo userGroupPo = null;
		for (String id : groupIds) {
			if (BeanUtils.isEmpty(partyGroupRepository.get(id))) {
				continue;
			}

			// 判断用户组关联表中是否存在该用户组相对应的数据
			if (BeanUtils.isNotEmpty(partyUserGroupRepository.getByUGId(userId, id))) {
				continue;
			}

			// 提取用户ID和群组ID,并添加到用户与系统组中
			userGroupPo = new PartyUserGroupPo();
			userGroupPo.setUserId(userId);
			userGroupPo.setGroupId(id);
			partyUserGroupRepository.newInstance(userGroupPo).create();
		}
	}

	/**
	 * Removes each listed role from both the user-role table and the USER_ROLE relations; empty
	 * segments are skipped.
	 */
	public void removeRole(String userId, String roles) {
		PartyEmployeePo po = partyEmployeeRepository.get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		String[] roleIds = roles.split(",");
		for (String id : roleIds) {
			if (StringUtil.isEmpty(id)) {
				continue;
			}

			// 删除角色和参与者关联表对应的参与者及角色
			partyUserRoleRepository.newInstance().deleteByURID(userId, id);
			// 删除参与关系中对应的角色及参与者信息
			partyRelRepository.newInstance().deleteByMSB(id, userId, PartyRelType.USER_ROLE);
		}
	}

	/**
	 * Subtracts the listed ids from the user's positions. For example, "p1,p2,p3" minus "p2" gives
	 * "p1,p3". A missing user or empty positions field returns before anything is deleted.
	 */
	public void removePosInfo(String userId, String posIds) {
		PartyEmployeePo po = partyEmployeeRepository.get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		if (BeanUtils.isEmpty(po.getPositions())) {
			return;
		}
		List<String> rids = new ArrayList<>(Arrays.asList(po.getPositions().split(",")));
		List<String> orids = new ArrayList<>(Arrays.asList(posIds.split(",")));
		rids.removeAll(orids);
		String posIDs = StringUtil.join(rids, ",");
		// 删除参与关系表中对应的参与者及岗位
		partyRelRepository.newInstance().deleteByMainAndSubPid(posIds, userId);
		po.setPositions(posIDs);
		this.setData(po);
		update();
		// Every removed position also takes its related roles away from the user. A missing
		// position or one without roles is skipped.
		for (String posId : orids) {
			PartyPositionPo posPo = partyPositionRepository.get(posId);
			if (BeanUtils.isEmpty(posPo)) {
				continue;
			}
			if (StringUtil.isBlank(posPo.getRelRoles())) {
				continue;
			}
			removeRole(userId, posPo.getRelRoles());
		}
	}

	/**
	 * Clears groupID whatever org it currently names, then drops the roles listed on the given
	 * org. A missing org or blank role list stops after the clear.
	 */
	public void removeOrgInfo(String userId, String orgId) {
		PartyEmployeePo po = partyEmployeeRepository.get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		po.setGroupID("");
		this.setData(po);
		update();

		PartyOrgPo orgPo = partyOrgRepository.get(orgId);
		if (BeanUtils.isEmpty(orgPo)) {
			return;
		}
		if (StringUtil.isBlank(orgPo.getRoleIDs())) {
			return;
		}
		removeRole(userId, orgPo.getRoleIDs());
	}

	public void removeGroup(String userId, String groups) {
		PartyEmployeePo po = partyEmployeeRepository.get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		String[] groupIds = groups.split(",");
		for (String id : groupIds) {
			if (StringUtil.isEmpty(id)) {
				continue;
			}
			partyUserGroupRepository.newInstance().deleteByUGId(userId, id);
		}
	}

	/**
	 * Replaces the employee's attribute values: all existing values are deleted first, so a null
	 * or empty list leaves the employee with none.
	 */
	private void addAttr(List<PartyAttrValueVo> attrValueVoList) {
		PartyEmployeePo po = this.getData();
		this.partyAttrValueRepository.newInstance().deleteByEntityId(po.getId());
		if (BeanUtils.isEmpty(attrValueVoList)) {
			return;
		}
		PartyAttrValuePo attrValue = null;
		for (PartyAttrValueVo attrValueVo : attrValueVoList) {
			attrValue = new PartyAttrValuePo();
			attrValue.setPartyID(po.getId());
			attrValue.setAttrID(attrValueVo.getAttrId());
			attrValue.setValue(attrValueVo.getValue());
			this.partyAttrValueRepository.newInstance(attrValue).create();
		}
	}

	/**
	 * Replaces the employee's system group links. The caller's objects get this employee's id set
	 * on them before they are inserted.
	 */
	private void addGroup(List<PartyUserGroupPo> userGroupPoList) {
		PartyEmployeePo po = this.getData();
		this.partyUserGroupRepository.newInstance().deleteByUserId(po.getId());
		if (BeanUtils.isEmpty(userGroupPoList)) {
			return;
		}
		for (PartyUserGroupPo userGroupPo : userGroupPoList) {
			userGroupPo.setUserId(po.getId());
			this.partyUserGroupRepository.newInstance(userGroupPo).create();
		}
	}

	/**
	 * An empty list returns without touching any position data.
	 */
	private void assignPosition(List<PartyPositionVo> positionVoList) {
		if (BeanUtils.isEmpty(positionVoList)) {
			return;
		}
		PartyEmployeePo po = this.getData();
		assignUserPosRel(po.getId(), positionVoList);
	}

	/**
	 * Always resets, so existing role links are cleared before the VO's roles are re-added.
	 */
	private void assignRole(List<PartyRoleVo> roleVoList) {
		assignUserRoleRel(roleVoList, true);
	}

	/**
	 * The user record shares the employee's id; a missing user aborts with OrgException.
	 */
	private void createUser(PartyUserPo user) {
		if (BeanUtils.isEmpty(user)) {
			throw new OrgException("用户数据为空");
		}
		user.setId(getId());
		partyUserRepository.newInstance(user).create();
	}

	private void updateUser(PartyUserPo user) {
		if (BeanUtils.isEmpty(user)) {
			throw new OrgException("用户数据为空");
		}
		user.setId(getId());
		partyUserRepository.newInstance(user).update();
	}

	/**
	 * The main-post and principal relations are set or deleted from each VO's flags, even for ids
	 * with no position record; only existing positions reach the positions field.
	 */
	private void assignUserPosRel(String userId, List<PartyPositionVo> positionVoList) {
		String posIds = "";
		for (PartyPositionVo positionVo : positionVoList) {
			if (positionVo.getIsMainPost()) {
				savePartyRel(positionVo.getId(), PartyType.POSITION, userId, PartyType.EMPLOYEE,
						PartyRelType.MAIN_POST);
			} else {
				partyRelRepository.newInstance().deleteByMSB(positionVo.getId(), userId,
						PartyRelType.MAIN_POST);
			}

			if (positionVo.getIsPrincipal()) {
				savePartyRel(positionVo.getId(), PartyType.POSITION, userId, PartyType.EMPLOYEE,
						PartyRelType.PRINCIPAL);
			} else {
				partyRelRepository.newInstance().deleteByMSB(positionVo.getId(), userId,
						PartyRelType.PRINCIPAL);
			}

			if (BeanUtils.isEmpty(partyPositionRepository.get(positionVo.getId()))) {
				continue;
			}

			// Ids are prepended, so A then B gives "B,A,", and the trailing comma is trimmed to
			// "B,A". When no position exists, posIds stays empty and addPosition leaves the field
			// unchanged.
			posIds = positionVo.getId() + "," + posIds;
		}
		if (posIds.length() > 1) {
			posIds = posIds.substring(0, posIds.length() - 1);
		}
		addPosition(userId, posIds);
	}

	/**
	 * With isReSet, every user-role row and every USER_ROLE relation for the user is deleted
	 * first. Then only roles whose isCanDelete is true are re-added; the others are skipped.
	 */
	private void assignUserRoleRel(List<PartyRoleVo> roleVoList, boolean isReSet) {
		PartyEmployeePo po = this.getData();
		String userId = po.getId();
		if (isReSet) {
			this.partyUserRoleRepository.newInstance().deleteByUserId(userId);
			this.partyRelRepository.newInstance().deleteByMSB(null, userId, PartyRelType.USER_ROLE);
		}
		if (BeanUtils.isEmpty(roleVoList)) {
			return;
		}
		for (PartyRoleVo roleVo : roleVoList) {
			String roleId = roleVo.getId();
			// 该角色是否有删除权限,默认为false
			boolean canDelete = roleVo.isCanDelete();
			if (!canDelete) {
				continue;
			}
			/** 保存用户与角色关系表数据 **/
			saveUserRole(userId, roleId);
			/** 保存参与关系表数据 **/
			savePartyRel(roleId, PartyType.ROLE, userId, PartyType.EMPLOYEE, PartyRelType.USER_ROLE);
		}
	}

	/**
	 * 保存用户与角色对应数据
	 * 
	 * @param userId
	 * @param roleId
	 */
	private void saveUserRole(String userId, String roleId) {
		// 判断用户和角色对应数据是否存在，存在则忽略
		PartyUserRolePo partyUserRole = partyUserRoleRepository.getByUserIdAndRoleId(userId, roleId);
		// An existing user-role pair is left as it is, so repeated calls stay idempotent.
		if (BeanUtils.isNotEmpty(partyUserRole)) {
			return;
		}

		partyUserRole = new PartyUserRolePo();
		partyUserRole.setId(UniqueIdUtil.getId());
		partyUserRole.setUserID(userId);
		partyUserRole.setRoleID(roleId);
		PartyUserRole instance = partyUserRoleRepository.newInstance();
		instance.setData(partyUserRole);
		instance.create();
	}

	/**
	 * 保存参与关系数据
	 * 
	 * @param mainPid
	 * @param mainType
	 * @param subPid
	 * @param biz
	 */
	private void savePartyRel(String mainPid, PartyType mainType, String subPid, PartyType subType, PartyRelType biz) {
		// Does nothing when a relation with the same main id, sub id and business type exists,
		// which makes every add through here idempotent.
		PartyRelPo rel = partyRelRepository.getByMainIdSubIdBiz(mainPid, subPid, biz);
		if (BeanUtils.isNotEmpty(rel)) {
			return;
		}

		rel = PartyRelBuilder.build(mainPid, mainType, subPid, subType, biz);
		partyRelRepository.newInstance(rel).create();
	}

	/**
	 * Builds the materialized path as the parent entity's path followed by this id and a dot. For
	 * example, parent path "a.b." and id "c" give "a.b.c.". With no parent or parent "0" the path
	 * is "c.". An empty id is replaced by a freshly generated one, and a missing parent entity
	 * throws.
	 */
	private PartyEmployeePo ensureDataIntegrityAtCreate(PartyEmployeePo po) {
		String path = "";
		String parentId = po.getParentId();
		if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
			// The existence check runs on the entity record of the parent id, not on the employee
			// record.
			PartyEntityPo partyEntityPo = partyEntityRepository.get(parentId);
			if (BeanUtils.isEmpty(partyEntityPo)) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			path = partyEntityPo.getPath();
		}
		String id = po.getId();
		if (StringUtil.isEmpty(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
		}
		po.setPartyType(PartyType.EMPLOYEE.getValue());
		path = path + po.getId() + ".";

		po.setPath(path);
		return po;
	}

	/**
	 * 禁用用户
	 * 
	 * @param ids
	 */
	public void disable(String ids) {
		// ids is comma-separated, and the first id without an employee or user record throws,
		// after earlier ids were already disabled. Account and super flag are copied from the user
		// record before update(). "" + getIsSuper() turns null into "null".
		String[] idArr = ids.split(",");
		PartyEmployeePo po = null;
		for (String id : idArr) {
			po = partyEmployeeRepository.get(id);
			if (BeanUtils.isEmpty(po)) {
				throw new OrgException("用户不存在");
			}

			PartyUserPo userPo = partyUserRepository.get(po.getId());
			if (BeanUtils.isEmpty(userPo)) {
				throw new OrgException("用户不存在");
			}
			po.setAccount(userPo.getAccount());
			po.setIsSuper("" + userPo.getIsSuper());

			// 清除锁定信息
			partyUserLimitRepository.newInstance().deleteByAccount(userPo.getAccount());

			po.setStatus(UserStatus.DISABLED.getValue());
			this.setData(po);
			update();
		}
	}

	/**
	 * 锁定用户
	 * 
	 * @param ids
	 */
	public void lock(String ids, String lockMode, Integer time) {
		// Like disable, but each user is set to LOCKED and gets a new limit row that starts now
		// and lasts time minutes; any previous limit row is deleted first.
		String[] idArr = ids.split(",");
		PartyEmployeePo po = null;
		for (String id : idArr) {
			po = partyEmployeeRepository.get(id);
			if (BeanUtils.isEmpty(po)) {
				throw new OrgException("用户不存在");
			}

			PartyUserPo userPo = partyUserRepository.get(po.getId());
			if (BeanUtils.isEmpty(userPo)) {
				throw new OrgException("用户不存在");
			}
			po.setAccount(userPo.getAccount());
			po.setIsSuper("" + userPo.getIsSuper());

			// 清除锁定信息
			partyUserLimitRepository.newInstance().deleteByAccount(userPo.getAccount());

			// 锁定用户
			po.setStatus(UserStatus.LOCKED.getValue());
			this.setData(po);
			update();

			// 控制锁定时长
			lock(po, lockMode, time);
		}
	}

	/**
	 * 解锁用户
	 * 
	 * @param ids
	 */
	public void unlock(String ids) {
		// Unknown ids are skipped rather than thrown on. The limit row is deleted and the status
		// set back to ACTIVED.
		String[] idArr = ids.split(",");
		PartyEmployeePo po = null;
		for (String id : idArr) {
			po = partyEmployeeRepository.get(id);
			if (BeanUtils.isEmpty(po)) {
				continue;
			}

			PartyUserPo userPo = partyUserRepository.get(po.getId());
			if (BeanUtils.isEmpty(userPo)) {
				continue;
			}
			po.setAccount(userPo.getAccount());
			po.setIsSuper("" + userPo.getIsSuper());

			// 清除锁定信息
			partyUserLimitRepository.newInstance().deleteByAccount(userPo.getAccount());

			// 解锁用户
			po.setStatus(UserStatus.ACTIVED.getValue());

			this.setData(po);
			update();
		}
	}

	/**
	 * 根据账号锁定用户
	 * 
	 * @param accounts
	 */
	public void lockByAccount(String accounts, String lockMode, Integer time) {
		// The account-keyed twin of lock: it looks up the user by account, then the employee by
		// the user's id, and throws on the first miss.
		String[] accountArr = accounts.split(",");
		PartyEmployeePo po = null;
		PartyUserPo userPo = null;
		for (String account : accountArr) {
			userPo = partyUserRepository.getByAccount(account);
			if (BeanUtils.isEmpty(userPo)) {
				throw new OrgException("用户不存在");
			}

			po = partyEmployeeRepository.get(userPo.getId());
			if (BeanUtils.isEmpty(po)) {
				throw new OrgException("用户不存在");
			}

			po.setAccount(userPo.getAccount());
			po.setIsSuper("" + userPo.getIsSuper());

			// 清除锁定信息
			partyUserLimitRepository.newInstance().deleteByAccount(account);

			// 锁定用户
			po.setStatus(UserStatus.LOCKED.getValue());
			this.setData(po);
			update();

			// 控制锁定时长
			lock(po, lockMode, time);
		}
	}

	/**
	 * 根据账号解锁用户
	 * 
	 * @param accounts
	 */
	public void unlockByAccount(String accounts) {
		// The account-keyed twin of unlock: misses are skipped, and the account and super flag are
		// not copied onto the record before update().
		String[] accountArr = accounts.split(",");
		PartyEmployeePo po = null;
		PartyUserPo userPo = null;
		for (String account : accountArr) {
			userPo = partyUserRepository.getByAccount(account);
			if (BeanUtils.isEmpty(userPo)) {
				continue;
			}

			po = partyEmployeeRepository.get(userPo.getId());
			if (BeanUtils.isEmpty(po)) {
				continue;
			}

			// 清除锁定信息
			partyUserLimitRepository.newInstance().deleteByAccount(account);

			// 解锁用户
			po.setStatus(UserStatus.ACTIVED.getValue());
			this.setData(po);
			update();
		}
	}

	/**
	 * The lock time is now with seconds and milliseconds zeroed, and the unlock time adds time
	 * minutes. For example, 10:37:45.123 with time 30 gives 10:37:00.000 and 11:07:00.000.
	 */
	private void lock(PartyEmployeePo po, String lockMode, Integer time) {
		PartyUserLimitPo limitPo = new PartyUserLimitPo();
		limitPo.setAccount(po.getAccount());
		limitPo.setLockMode(lockMode);

		// 锁定时间
		Date currDate = new Date();
		// 去除秒和毫秒
		currDate = DateUtil.setMilliseconds(currDate, 0);
		currDate = DateUtil.setSeconds(currDate, 0);
		limitPo.setLockTime(currDate);
		// 解锁时间
		Date unlockTime = DateUtil.addMinutes(currDate, time);
		limitPo.setUnlockTime(unlockTime);

		partyUserLimitRepository.newInstance(limitPo).save();
	}

	/**
	 * A per-thread flag that create() reads to skip the uniqueness row.
	 */
	private static ThreadLocal<Boolean> ignore = new ThreadLocal<Boolean>();

	public static void setIgnore() {
		ignore.set(true);
	}

	public static boolean isIgnore() {
		// An unset flag reads as false.
		return Optional.ofNullable(ignore.get()).orElse(false);
	}

	public static void clearIgnore() {
		// Removes the value rather than setting false, so a pooled thread carries no flag into
		// later work.
		ignore.remove();
	}

	/**
	 * 批量保存用户与租户的关系
	 * 
	 * @param tenantUserRelationVo
	 */
	public void saveUserRelation(TenantUserRelationVo tenantUserRelationVo) {
		// Copies employees with the given accounts from the source tenant into each target tenant.
		// All three inputs must be non-empty, and the source may not be among the targets.
		String sourceTenantId = tenantUserRelationVo.getSourceTenantId();
		Assert.notBlank(sourceTenantId, "Parameter 'sourceTenantId' must not blank");
		List<String> accounts = tenantUserRelationVo.getAccounts();
		Assert.notEmpty(accounts, "Parameter 'accounts' must not blank");
		List<String> targetTenantIds = tenantUserRelationVo.getTargetTenantIds();
		Assert.notEmpty(targetTenantIds, "Parameter 'targetTenantIds' must not blank");
		if (targetTenantIds.contains(sourceTenantId)) {
			throw new BaseException("源租户用户无需再次关联到本身空间内");
		}
		List<PartyEmployeeVo> employees = new ArrayList<PartyEmployeeVo>();
		try {
			// Reads happen under the forced source tenant. Unknown accounts and users without an
			// employee record are skipped, and the forced tenant is cleared even on failure.
			TenantContext.forceTenant(sourceTenantId);
			for (String account : accounts) {
				PartyUserPo user = partyUserRepository.getByAccount(account);
				if (BeanUtils.isEmpty(user)) {
					continue;
				}
				PartyEmployeePo employee = partyEmployeeRepository.get(user.getId());
				if (BeanUtils.isEmpty(employee)) {
					continue;
				}
				PartyEmployeeVo employeeVo = new PartyEmployeeVo();
				employeeVo.setUser(user);
				employee.setAccount(user.getAccount());
				employeeVo.setPartyEmployeePo(employee);
				employees.add(employeeVo);
			}
		} catch (Exception e) {
			throw new BaseException(e);
		} finally {
			TenantContext.clearForceTenant();
		}
		StringBuilder errorMessage = new StringBuilder();
		for (String targetTenantId : targetTenantIds) {
			try {
				// 获取目标租户名称
				Map<String, Object> tenantMap = TenantQueryUtil.get(targetTenantId);
				// The name is only used in messages, with "uknow" when the tenant lookup is empty.
				String tenantName = BeanUtils.isEmpty(tenantMap) ? "uknow" : tenantMap.get("name").toString();
				// 转换数据到目标租户空间
				TenantContext.forceTenant(targetTenantId);
				// The tenant-relation flag makes create() send the GUEST relation type, and
				// setIgnore makes it skip the uniqueness row. All three flags are cleared in
				// finally for each target.
				TenantContext.setTenantRelation(true);
				PartyEmployee.setIgnore();
				for (PartyEmployeeVo employee : employees) {
					try {
						PartyEmployeePo tmpPo = partyEmployeeRepository
								.get(employee.getPartyEmployeePo().getId());
						// An employee already present in the target is reported and skipped rather
						// than created again.
						if (BeanUtils.isNotEmpty(tmpPo)) {
							errorMessage.append("租户[").append(tenantName).append("]下已关联[")
									.append(employee.getPartyEmployeePo().getName()).append("]该用户")
									.append(";");
							continue;
						}
						// The same VO objects are reused for every target, so their tenant id is
						// overwritten each pass. createByCascade keeps the existing id, so the
						// copy has the same id as the source record.
						employee.getPartyEmployeePo().setTenantId(targetTenantId);
						employee.getUser().setTenantId(targetTenantId);
						this.setData(employee.getPartyEmployeePo());
						this.createByCascade(employee);
					} catch (Exception e) {
						// A single employee's failure is recorded and the loop continues; a
						// failure outside this loop aborts the remaining targets.
						errorMessage.append(e.getMessage()).append(";");
					}
				}
			} catch (Exception e) {
				throw new BaseException(e);
			} finally {
				TenantContext.clearForceTenant();
				TenantContext.clearTenantRelation();
				PartyEmployee.clearIgnore();
			}
		}
		// Collected problems are raised once, after every target has been processed.
		if (errorMessage.length() > 0) {
			throw new BaseException(errorMessage.toString());
		}
	}
}
