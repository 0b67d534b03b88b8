/*
 * Positions are stored through their own DAOs, and a matching party entity row (path, sort number,
 * name and alias) is kept in step on create, update, move and delete. Create and move build a
 * dot-terminated path from the parent entity's path plus the position id in
 * ensureDataIntegrityAtCreate, and move then rewrites the stored paths under the old one. The role
 * and organization methods reload the stored position by the id in the current data, change its
 * comma-separated role list or its org id, put it back with setData and call update. Callers must
 * set data (at least the id) on this prototype-scoped instance before calling these methods.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyRelRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：组织参与者岗位 领域模型对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyPosition extends AbstractDomain<String, PartyPositionPo> {
	@Resource
	private PartyPositionDao partyPositionDao;
	@Resource
	private PartyPositionQueryDao partyPositionQueryDao;
	/**
	 * Repositories are injected lazily, as proxies resolved on first use.
	 */
	@Lazy
	@Resource
	private PartyOrgRepository partyOrgRepository;
	@Lazy
	@Resource
	private PartyPositionRepository partyPositionRepository;
	@Lazy
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Lazy
	@Resource
	private PartyRelRepository partyRelRepository;
	@Lazy
	@Resource
	private PartyRoleRepository partyRoleRepository;
	@Lazy
	@Resource
	private PartyAttrValueRepository partyAttrValueRepository;

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyPositionPo> getInternalDao() {
		return partyPositionDao;
	}

	@Override
	protected IQueryDao<String, PartyPositionPo> getInternalQueryDao() {
		return partyPositionQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Role objects use the same cache name, so positions and roles share one cache region.
		return "ibps.party";
	}

	@Override
	public void create() {
		PartyPositionPo position=this.getData();	
		// The alias is copied from posAlias before the entity row is built, so that row carries
		// the same alias.
		position.setAlias(position.getPosAlias());
	    // This runs before super.create so the stored position already has its id, party type and
	    // path.
	    position = ensureDataIntegrityAtCreate(position);	
		super.create();
		// An empty parentId or "0" marks a root position. The sn is set after super.create, so it
		// reaches the party entity row built below.
		if(StringUtil.isEmpty(position.getParentId()) || "0".equals(position.getParentId())){
			//若为根节点，取深度为1的最大排序号加1
			int sn = partyEntityRepository.getMaxSNByPartyTypeAndDepth(PartyType.POSITION.getValue(), 1,"0");			
			position.setSn(sn + 1L);
		}else{
			//若为其他节点
			PartyEntityPo entity = partyEntityRepository.get(position.getParentId());
			// A child sits one level below its parent, and its max sort number is scoped to that
			// parent. If its siblings' max is 3, the new position gets sn 4.
			int sn = partyEntityRepository.getMaxSNByPartyTypeAndDepth(PartyType.POSITION.getValue(),
					entity.getDepth()+1, position.getParentId());
			position.setSn(sn + 1L);
		}
		//往partyEntity插入数据
		PartyEntityPo partyEntityPo=PartyEntityBuilder.buildPartyEntity(position);
		// The entity row gets the same id, so later reads by this id find it.
		partyEntityRepository.newInstance(partyEntityPo).create();	
	}
	
	@Override
	protected void updateInternal() {
		this.getData().setAlias(this.getData().getPosAlias());
		super.updateInternal();
		PartyEntityPo partyEntity = partyEntityRepository.get(this.getId());
		// If no entity row exists for this id, one is built with a path taken from the current
		// parent. Otherwise only the name and alias are synced, and the path and sn stay as
		// stored.
		if(BeanUtils.isEmpty(partyEntity))
		{
			PartyPositionPo position=this.getData();
			position = ensureDataIntegrityAtCreate(position);
			PartyEntityPo partyEntityPo=PartyEntityBuilder.buildPartyEntity(position);
			partyEntityRepository.newInstance(partyEntityPo).create();
		}else{
			partyEntity.setName(this.getData().getName());
			partyEntity.setAlias(this.getData().getPosAlias());
			partyEntityRepository.newInstance(partyEntity).update();
		}		
	}
	
	@Override
	protected void deleteInternal(String id) {
		// After the position row goes, the relations where it is main or sub, its attribute values
		// and its entity row are removed.
		super.deleteInternal(id);
		partyRelRepository.newInstance().deleteByMainOrSubPid(id, id);	
		partyAttrValueRepository.newInstance().deleteByEntityId(id);
		partyEntityRepository.newInstance().delete(id);
	}
	
	
	/**
	 * 新增角色对象到岗位
	*/
	public void addRoleIds(){
		// The incoming data carries only the position id and the role ids to add. The stored
		// position is then reloaded and used from here on.
		PartyPositionPo po = this.getData();
		String posId=po.getId();
		String roleIds=po.getRelRoles();
		po = partyPositionRepository.get(posId);		
		if(BeanUtils.isEmpty(po))
		{
			return;
		}
		//获取岗位所属组织拥有的角色ID
		String orgRole="";
		String orgId = po.getOrgID();
		if(StringUtil.isNotEmpty(orgId)){
			PartyOrgPo org = partyOrgRepository.get(orgId);
			if(BeanUtils.isNotEmpty(org)&& StringUtil.isNotEmpty(org.getRoleIDs())){
				orgRole = org.getRoleIDs();
			}
		}
		//获取rel_roles岗位拥有的角色ID
		String posRole = "";
		String posRoleIds = po.getRelRoles();
		if(StringUtil.isNotEmpty(posRoleIds)){
			posRole = posRoleIds;
		}		
		// Worked case: incoming "r1,r2,r3" with r3 unknown, org roles "r2" and position roles
		// "r4". The steps below give [r1,r2], then [r1], then [r1], then [r1,r4], which is stored
		// as "r1,r4".
		List<String> rids = new ArrayList<String>(Arrays.asList(roleIds.split(",")));
		Iterator<String> it = rids.iterator();
		//从传递过来的角色ID集合中去掉不存在的角色
		while(it.hasNext())
        {
			String id = it.next();
			if(BeanUtils.isEmpty(partyRoleRepository.get(id)))
			{
				it.remove();
			}
        }
		//去掉传递过来的角色ID集合中 orgRole、rel_roles有的角色
		rids.removeAll(new ArrayList<String>(Arrays.asList(orgRole.split(","))));
		rids.removeAll(new ArrayList<String>(Arrays.asList(posRole.split(","))));
		
		//重新插入rel_roles中有的角色
		if(StringUtil.isNotEmpty(posRole)){
			// Re-adding the position's own roles keeps them, and removing them first keeps them
			// from being duplicated.
			rids.addAll(new ArrayList<String>(Arrays.asList(posRole.split(","))));
		}

		// The role list is cleared to an empty string when no ids are left.
		po.setRelRoles("");
		if(rids.size()!=0){
			//重新组装存入数据库的角色ID字符串
			po.setRelRoles(StringUtil.join(rids, ","));
		}
		this.setData(po);
		super.update();
	}

	/**
	 * 从岗位中移除部分角色
	*/
	public void modifyRoleIds(){
		PartyPositionPo po = this.getData();
		String pid=po.getId();
		String roleIds=po.getRelRoles();
		po = partyPositionRepository.get(pid);
		if(BeanUtils.isEmpty(po))
		{
			return;
		}
		// With no stored roles there is nothing to remove, and no update is made.
		if(StringUtil.isBlank(po.getRelRoles())){
			return;
		}
		List<String> ids = new ArrayList<String>(Arrays.asList(po.getRelRoles().split(",")));
		//去掉岗位中传过来的角色id
		ids.removeAll(new ArrayList<String>(Arrays.asList(roleIds.split(","))));
		
		roleIds=StringUtil.join(ids, ",");	
		
		po.setRelRoles(roleIds);
		this.setData(po);
		super.update();
	}
	
	/**
	 * 往岗位中增加orgId
	*/
	public void addOrgId() {		
		PartyPositionPo po=this.getData();
		String id=po.getId();
		// The new org id is read from the incoming data before the reload below replaces po.
		String orgId = po.getOrgID();
		po = partyPositionRepository.get(id);
		if(BeanUtils.isEmpty(po))
		{
			return;
		}
		po.setOrgID(orgId);
		this.setData(po);
		super.update();
	}
	
	
	/**
	 * 从岗位从移除orgId
	*/
	public void removeOrgId(){
		PartyPositionPo po=this.getData();
		String id=po.getId();
		po = partyPositionRepository.get(id);
		if(BeanUtils.isEmpty(po))
		{
			// A missing position is skipped silently here, while modifyOrgId throws for the same
			// case.
			return;
		}
		po.setOrgID("");
		this.setData(po);
		super.update();
	}

	/**
	 * 清空岗位的orgId，岗位不存在时抛出异常
	*/
	public void modifyOrgId(){
		PartyPositionPo po=this.getData();
		String id=po.getId();
		po = partyPositionRepository.get(id);
		if(BeanUtils.isEmpty(po)){
			throw new OrgException("岗位数据不存在");
		}
		po.setOrgID("");
		this.setData(po);
		super.update();
	}
	
	/**
	 * 往岗位中增加orgId 
	 */
	public void addOrgInfo(String orgId, String [] posIds) {
		// The ids are processed in order. The first missing position, or the first one that
		// already has an organization, throws OrgException and stops the loop. Each position found
		// is set as this object's data and updated on its own.
		for (String posId : posIds) {
			PartyPositionPo po = partyPositionRepository.get(posId);
			if(BeanUtils.isEmpty(po)){
				throw new OrgException("岗位数据不存在");
			}
			if(StringUtil.isNotBlank(po.getOrgID()))
			{
				throw new OrgException(po.getName()+"岗位已有归属组织，请选择其他岗位");
			}
			po.setOrgID(orgId);
			this.setData(po);
			super.update();
		}
	}
	
	/**
	 * 从岗位从移除orgId
	 */
	public void removeOrgInfo(String[] aryIds) {
		// Each id goes through the single-id overload, so the first missing position throws and
		// stops the rest.
		for (int i = 0; i < aryIds.length; i++) {
				removeOrgInfo(aryIds[i]);
			}		
	}

	/**
	 * 从岗位从移除orgId
	 */
	private void removeOrgInfo(String posId) {
			PartyPositionPo po = partyPositionRepository.get(posId);
			if(BeanUtils.isEmpty(po)){
				throw new OrgException("岗位数据不存在");
			}
			//=======执行更新操作 orgId 置空================
			po.setOrgID("");
			this.setData(po);
			super.update();
		}
	
	
	
	/**
	 * Path rule: with parent path "a." and id "b" the path is "a.b.", and a root (empty or "0"
	 * parent) gives "b.". A parent id with no entity row throws OrgException. A missing id is
	 * generated here.
	 */
	private PartyPositionPo ensureDataIntegrityAtCreate(PartyPositionPo po) {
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

			po.setPartyType(PartyType.POSITION.getValue());
			path = path + po.getId() + ".";
			po.setPath(path);

			return po;
		}
	
	public void move(String targetId) {
		// The entity is read before the data changes, so oldPath is the path stored before the
		// move.
		PartyEntityPo partyEntity = partyEntityRepository.get(this.getId());
		PartyPositionPo po = this.getData();
		po.setParentId(targetId);
		po.setAlias(po.getPosAlias());
		po = ensureDataIntegrityAtCreate(po);
		String oldPath = BeanUtils.isEmpty(partyEntity) ? null : partyEntity.getPath();
		String newPath = po.getPath();
		// The rebuilt entity carries the path computed under the new parent target.
		partyEntity=PartyEntityBuilder.buildPartyEntity(po);		
		// Without a stored entity row there are no descendants to find, and one is created.
		if(oldPath == null)
		{
			partyEntityRepository.newInstance(partyEntity).create();	
		}else{
			partyEntityRepository.newInstance(partyEntity).update();	
			// The entities are looked up by the old path and restricted to the position type.
			List<PartyEntityPo> children = partyEntityRepository.findByPathPartyType(oldPath, PartyType.POSITION.getValue());
			if(BeanUtils.isEmpty(children))
			{
				return;
			}
			for (PartyEntityPo child : children) 
			{
				// Each found entity keeps the part of its path after the old path, under the new
				// path. Old "a.c.", new "x.c." and "a.c.d.e." give "x.c.d.e.".
				child.setPath(newPath + child.getPath().substring(oldPath.length()));
				partyEntityRepository.newInstance(child).update();	
			}		
		}
	}
	
	/**
	 * Sort numbers start at 1 in array order, so ["p7","p3"] gives p7 sn 1 and p3 sn 2. Only the
	 * entity rows are updated.
	 */
	public void sortSave(String[] partyPositionIds) {
		for (int i = 0; i < partyPositionIds.length; i++) {
			String partyPositionId = partyPositionIds[i];
			int sn = i + 1;
			partyEntityRepository.newInstance().updateSn(partyPositionId, sn);			
		}		
	}
	
	public void moveAsc(String id) {
		// Reordering is left entirely to the entity repository.
		partyEntityRepository.newInstance().moveAsc(id);
	}
}
