/*
 * Manages API grant rows through their life cycle: creating pending requests, approving or
 * rejecting them, copying them between roles and deleting them. The single-row audit and reject
 * read the row held by the domain object through getData. The batch versions load each id from the
 * repository, pass it in with setData and then call the single-row method, so the two must be
 * called in that order on the same instance. Resource-type grants are copied into role-type rows
 * by resSynToRole, and copy duplicates one role's rows under another role alias.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantDao;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 对象功能:系统平台连接授权 领域方法对象
 */
@Service
@Scope("prototype")
public class AuthApiGrant extends AbstractDomain<String, AuthApiGrantPo> {

	/**
	 * Fixed reason stored on every approved grant; reject takes its reason from the caller, and
	 * that parameter hides this field there.
	 */
	private static final String cause = "审核通过！";
	
	@Resource
	private AuthApiGrantDao authApiGrantDao;
	@Resource
	private AuthApiGrantQueryDao authApiGrantQueryDao;
	@Resource
	@Lazy
	private AuthApiGrantRepository authApiGrantRepository;
	
	@Override
	protected void init(){
	}
	
	@Override
	protected IQueryDao<String, AuthApiGrantPo> getInternalQueryDao() {
	    return authApiGrantQueryDao;
	}

	@Override
	protected IDao<String, AuthApiGrantPo> getInternalDao() {
		return authApiGrantDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}
	
	/**
	 * 审核通过
	 * @param currentUserId		当前登录用户
	 * @return					返回创建方Id
	 */
	public String audit(String currentUserId){
		// Returns null when no row has been set, so the batch loop drops ids with no matching row
		// instead of failing.
		AuthApiGrantPo po = getData();
		if(BeanUtils.isEmpty(po)){
			return null;
		}
		//文件状态不是待审核的文件不能审核
		if(!ClientStatus.PEDDING.getValue().equals(po.getStatus())){
			// Only pending rows may be judged; in the batch loop this exception ends the loop, so
			// later ids are not processed.
			throw new BaseException("API授权申请状态不是待审核，不能审核！");
		}
		// Approval marks the row effective, records who approved it and when, and returns the
		// creator's id so the caller knows whom to notify.
		po.setStatus(ClientStatus.EFFECT.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		this.update();
		return po.getCreateBy();
	}
	
	/**
	 * 审核通过
	 * @param ids					文件ids集合
	 * @param currentUserId			当前登录人ID
	 * @return						返回创建方Id集合
	 */
	public List<String> audit(String currentUserId,String[] ids) {
		if(BeanUtils.isEmpty(ids)){
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<String>();
		String uid = null;
		AuthApiGrantPo po = null;
		// Each id is loaded and set as the current data before the single-row audit runs, because
		// audit reads only getData.
		for (String id : ids) {
			po = authApiGrantRepository.get(id);
			this.setData(po);
			uid = audit(currentUserId);
			if(StringUtil.isNotEmpty(uid)){
				uids.add(uid);
			}
		}
		return uids;
	}
	
	/**
	 * 驳回
	 * @param currentUserId			当前登录用户
	 * @param cause					原因
	 * @return						返回创建方Id
	 */
	public String reject(String currentUserId,String cause){
		// Mirrors audit, but sets the rejected status and stores the caller's reason instead of
		// the fixed text.
		AuthApiGrantPo po = getData();
		if(BeanUtils.isEmpty(po)){
			return null;
		}
		//文件状态不是待审核的文件不能审核
		if(!ClientStatus.PEDDING.getValue().equals(po.getStatus())){
			throw new BaseException("API授权申请状态不是待审核，不能审核！");
		}
		po.setStatus(ClientStatus.NOPASS.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		update();
		return po.getCreateBy();
	}
	
	/**
	 * 驳回
	 * @param ids			文件Ids集合
	 * @param currentUserId			当前登录用户
	 * @param cause					原因
	 * @return						返回创建方Id集合
	 */
	public List<String> reject(String currentUserId,String[] ids,String cause) {
		if(BeanUtils.isEmpty(ids)){
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<String>();
		String uid = null;
		AuthApiGrantPo po = null;
		// Same per-id load, set and judge sequence as the batch audit; creator ids come back in id
		// order and may repeat.
		for (String id : ids) {
			po = authApiGrantRepository.get(id);
			this.setData(po);
			uid = reject(currentUserId,cause);
			if(StringUtil.isNotEmpty(uid)){
				uids.add(uid);
			}
		}
		return uids;
	}
	

	
	/**
	 * API 授权 
	 * @param grantType    授权类型
	 * @param grantKey		授权标识 
	 * @param jsonData		jsonArray
	 */
	public void grant(String grantType,String grantKey,String jsonData) {
		// An empty grant key fails before any parsing, so no rows are built for an unnamed
		// grantee.
		if(StringUtil.isEmpty(grantKey)) {
			throw new BaseException("授权标识为空");
		}
		if(!JacksonUtil.isJsonArray(jsonData)){
			throw new BaseException("授权数据不是JsonArray，请检查数据！数据："+jsonData);
		}
		// One expiry one year from now is computed once, so every row in this call without its own
		// expiry gets the same instant.
		Date exprie = DateUtil.addYears(new Date(), 1);
		List<AuthApiGrantPo> list = AuthApiGrantPo.fromJsonArrayString(jsonData);
		List<AuthApiGrantPo> lists = new ArrayList<AuthApiGrantPo>();
		for(AuthApiGrantPo po : list) {
			po.setGrantKey(grantKey);
			po.setGrantType(grantType);
			// New grants always start pending and need audit or reject before they take effect.
			po.setStatus(ClientStatus.PEDDING.getValue());
			if(BeanUtils.isEmpty(po.getExpireTime())) {
				po.setExpireTime(exprie);
			}
			lists.add(po);
		}
		setDatas(lists);
		this.createBatch();
	}
	
	
	/**
	 * 去掉没有关联的数据
	 */
	public void deleteNoLinkData(){
		// Rows are deleted one at a time by id, using whatever the repository reports as having no
		// link.
		List<AuthApiGrantPo> list = authApiGrantRepository.findNoLinkData();
		for(AuthApiGrantPo authApiGrantPo : list){
			this.delete(authApiGrantPo.getId());
		}
	}
	
	/**
	 * 资源授权时，同步到权限
	 * @param roleAlias    角色别名
	 * @param grantKeys		授权标识 
	 */
	public void resSynToRole(String roleAlias, List<String> grantKeys) {
		
		//删除此角色所拥有以后资源授权API
		List<AuthApiGrantPo> authApiGrantPosByRes = this.authApiGrantQueryDao.findByKey("findIdsByGrantType", b().a("grantType",ApiGrantType.RES.getValue()).p());
		
		// The query result is reloaded by id through the repository to read each apiKey.
		List<String> apiKeys = new ArrayList<>();
		for(AuthApiGrantPo authApiGrantPo : authApiGrantPosByRes){
			AuthApiGrantPo temp = authApiGrantRepository.get(authApiGrantPo.getId());
			apiKeys.add(temp.getApiKey());
		}
		
		// Removes this role's grants for every API that appears in any resource grant, not only
		// those under grantKeys; skipped when no resource grants exist.
		if(BeanUtils.isNotEmpty(apiKeys)){
			List<AuthApiGrantPo> apiGrantPoList =  this.authApiGrantQueryDao.findByKey("findIdsByGrantTypeGrantKeyApi", b().a("grantType",ApiGrantType.ROLE.getValue()).a("grantKey", roleAlias).a("apiKeys", apiKeys).p());
			for(AuthApiGrantPo po : apiGrantPoList){
				this.delete(po.getId());
			}
		}
		//根据授权标识 grantKeys 查询出所有的授权，重新存储到权限表
		List<AuthApiGrantPo> authApiGrantPos = this.authApiGrantQueryDao.findByKey("findByGrantTypeGrantKeysOfRes", b().a("grantType",ApiGrantType.RES.getValue()).a("grantKeys", grantKeys).p());
		// Deletion runs before creation, so the rows copied here are never caught by the delete
		// above; each copy gets a new id, the role alias and effective status.
		for(AuthApiGrantPo po : authApiGrantPos){
			po.setId(UniqueIdUtil.getId());
			po.setGrantKey(roleAlias);
			po.setStatus(ClientStatus.EFFECT.getValue());
			po.setGrantType(ApiGrantType.ROLE.getValue());
			this.setData(po);
			this.create();
		}
	}
	
	/**
	 * 角色拷贝
	 * @param roleAlias			角色别名
	 * @param grantKey			授权标识
	 */
	public void copy(String roleAlias,String grantKey) {
		// Loads the source role's grants by its key; each copy keeps its status and expiry but
		// gets a new id and the target alias.
		List<AuthApiGrantPo> authApiGrantPos = authApiGrantRepository.findByGrantTypeGrantKey(ApiGrantType.ROLE.getValue(), grantKey);
		List<AuthApiGrantPo> updateListData = new ArrayList<AuthApiGrantPo>();
		for(AuthApiGrantPo po : authApiGrantPos) {
			po.setId(UniqueIdUtil.getId());
			po.setGrantKey(roleAlias);
			updateListData.add(po);
		}
		setDatas(updateListData);
		this.createBatch();
	}
	
	/**
	 * 删除权限
	 * @param grantType		授权类型
	 * @param grantKey		授权标识
	 */
	public void deleteByGrantTypeAndGrantKey(String grantType,String grantKey) {
		List<AuthApiGrantPo> authApiGrantPos = authApiGrantRepository.findByGrantTypeGrantKey(grantType,grantKey);
		// The ids of the matching rows are collected and passed with the type and key parameters
		// to the keyed delete.
		List<String> ids = new ArrayList<String>();
		for(AuthApiGrantPo po : authApiGrantPos) {
			ids.add(po.getId());
		}
		delete("deleteByGrantTypeAndGrantKey", ids, b().a("grantType", grantType).a("grantKey", grantKey).p());
	}
}
