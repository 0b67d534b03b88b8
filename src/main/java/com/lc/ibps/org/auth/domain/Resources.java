/*
 * Domain object for menu resources kept as a tree, where each record stores a parentId and a
 * dot-separated path of ancestor ids ending in its own id. create and updateInternal rebuild the
 * path from the parent record before writing, and moves, deletes and XML imports walk the subtree
 * through the repository. The recursive helpers reuse this instance by calling setData on each
 * child before update, so afterwards getData holds the last record processed rather than the one
 * first loaded. The same object also manages the current user's favorites and their sn ordering.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Dom4jUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesXml;
import com.lc.ibps.org.auth.repository.ResourcesFavoritesRepository;
import com.lc.ibps.org.auth.repository.ResourcesRepository;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 资源对象
 */
@Transactional
@Scope("prototype")
public class Resources extends AbstractDomain<String, ResourcesPo> {

    /**
     * DAO returned by getInternalDao; the framework base class issues its writes through it.
     */
    @Resource
    private ResourcesDao resourcesDao;
    @Resource
    private ResourcesQueryDao resourcesQueryDao;
    /**
     * Used for every parent, child and path lookup, including inside the create and update paths.
     */
    @Resource
    @Lazy
    private ResourcesRepository resourcesRepository;
    @Resource
    @Lazy
    private ResourcesFavoritesRepository resourcesFavoritesRepository;
    /**
     * Used in deleteInternal to drop API grants keyed by the deleted resource's alias.
     */
    @Resource
    private AuthApiGrantRepository authApiGrantRepository;

	@Override
	protected void init() {

	}
	
	@Override
    protected IDao<String, ResourcesPo> getInternalDao() {
        return resourcesDao;
    }
	
	@Override
    protected IQueryDao<String, ResourcesPo> getInternalQueryDao() {
    	return resourcesQueryDao;
    }

	@Override
	public String getInternalCacheName() {
		// Cache name this domain type reports to the framework.
		return "ibps.res";
	}
	
	@Override
    public void create() {
		// The path must be set before the insert, because setPath may also assign the id that the
		// path ends with.
		setPath();
        super.create();
    }

    @Override
    protected void updateInternal() {
    	// The path is rebuilt first so a changed parentId is stored with a matching path; the
    	// child sync runs only after this record is written.
    	setPath();
        super.updateInternal();
		synSubMenu();
    }
    
	/** 同步子节点*/
	private void synSubMenu() {
		ResourcesPo resources = this.getData();
		String id = resources.getId();
		String synSubSign = resources.getSynSubSign();
		if(StringUtil.isBlank(synSubSign)) {
			return;
		}
		if("N".equals(synSubSign)) {
			return;
		}
		// The record is read back after the update, so the path used here is the one just stored.
		ResourcesPo po = resourcesRepository.get(id);
		List<ResourcesPo> poList = resourcesRepository.findByPath(po.getPath());
		if("Y".equals(synSubSign)) {
			for (ResourcesPo spo : poList) {
				spo.setDisplayInMenu("N");
				Resources subResources = resourcesRepository.newInstance(spo);
				subResources.save();
		    }
		}else if("C".equals(synSubSign)) {
			this.updatePath(po.getParentId(), resourcesRepository.findByParentId(id));
		}
	}

	/**
     * 设置path
     */
    private void setPath(){
		ResourcesPo resources = this.getData();
		if(BeanUtils.isEmpty(this.getId())){
			resources.setId(UniqueIdUtil.getId());
		}
		String pid = resources.getParentId();
		ResourcesPo presources = resourcesRepository.get(pid);
		if(BeanUtils.isEmpty(presources)){
			resources.setPath(this.getId());
		}else{
			resources.setPath(presources.getPath() + "." + this.getId());
		}
    }
    
    /**
     * 移动节点。<br>
     * 1.将移动的节点重新赋值到新的父节点。<br>
     * 2.将需要移动的节点的孩子重置。
     * @param targetId 目标节点。
     */
	public void move(String targetId) {
		ResourcesPo resources = this.getData();
		// Target "0" puts the node at the root, so its path becomes its own id.
		if(targetId.equals("0")){
			resources.setParentId(targetId);
			resources.setPath(resources.getId());
		}else{
			ResourcesPo target = resourcesRepository.get(targetId);
			resources.setParentId(target.getId());
			// A target with an empty path is treated like the root.
			if(StringUtil.isNotEmpty(target.getPath())){
				resources.setPath(target.getPath() + "." + resources.getId());
			}else{
				resources.setPath(resources.getId());
			}
		}
		setData(resources);
		this.update();
		List<ResourcesPo> poList = resourcesRepository.findByParentId(resources.getId());
		// The node's children get the moved node's systemId, and the recursion goes down through
		// every level under it.
		updateSystemIdPath(resources.getSystemId(),resources.getId(),poList);
	}
	
	/**
	 *  递归更新系统id、path
	 * @param systemId 系统ID
	 * @param spid 父级ID
	 * @param poList 子级
	 */
	private void updateSystemIdPath(String systemId,String spid,List<ResourcesPo> poList){
		if(BeanUtils.isEmpty(poList)){ return; }
		List<ResourcesPo> spoList = null;
		for (ResourcesPo spo : poList) {
			spo.setParentId(spid);
			spo.setSystemId(systemId);
			this.setData(spo);
			this.update();
			spoList = resourcesRepository.findByParentId(spo.getId());
			updateSystemIdPath(systemId,spo.getId(),spoList);
		}
	}
    /**
	 * 保存排序
	 * @param ids
	 */
	public void saveSort(String[] ids) {
		// Numbering follows array order and starts at 1. For example, ids [x, y, z] get sn 1, 2
		// and 3.
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			int sn = i + 1;
			this.update("updateSn", id, b().a("id", id).a("sn", Integer.valueOf(sn)).p());
		}
	}

    /**
     * 删除对象前处理。
     * <ul>
     * <li>删除资源相关的接口授权信息。</li>
     * <li>更新子节点的父节点为被删除节点的父节点。</li>
     * <li>更新全路径信息，以便构造树，选择用户、角色等使用。</li>
     * </ul>
     * 
     * @param id_ 主键。
     */
	@Override
	protected void deleteInternal(String id_) {
		if(BeanUtils.isEmpty(id_)){ return; }
		ResourcesPo po = null;
        List<ResourcesPo> poList = null;
		// The record is loaded before the delete, because its parentId and alias are still needed
		// afterwards.
		po = resourcesRepository.get(id_);
		poList = resourcesRepository.findByParentId(id_);
		// Children are attached to the deleted node's parent before the row is removed, so none of
		// them keeps a parentId that points to a missing record.
		updatePath(po.getParentId(), poList);
		this.authApiGrantRepository.newInstance().deleteByGrantTypeAndGrantKey(ApiGrantType.RES.getValue(), po.getAlias());
		super.deleteInternal(id_);
	}
	
	/**
	 *  递归更新path
	 * @param spid 父级ID
	 * @param poList 子级
	 */
	private void updatePath(String spid,List<ResourcesPo> poList){
		if(BeanUtils.isEmpty(poList)){ return; }
		List<ResourcesPo> spoList = null;
		for (ResourcesPo spo : poList) {
			spo.setParentId(spid);
			this.setData(spo);
			this.update();
			spoList = resourcesRepository.findByParentId(spo.getId());
			updatePath(spo.getId(),spoList);
		}
	}
	
	/**
	 * 根据IDS删除
	 * @param aryIds
	 * @param cascade 是否级联删除子节点
	 */
	public void deleteByIds(String[] aryIds,boolean cascade) {
		if(BeanUtils.isEmpty(aryIds)){
			return;
		}
		if(cascade){
			ResourcesPo po = null;
			List<ResourcesPo> poList = null;
			for (String id : aryIds) {
				po = resourcesRepository.get(id);
				// An id already removed with an ancestor listed before it is skipped.
				if (BeanUtils.isEmpty(po)) {
					continue;
				}
				// Every record found by findByPath on this node's path is deleted one by one, and
				// each delete goes through deleteInternal.
				poList = resourcesRepository.findByPath(po.getPath());
				for (ResourcesPo spo : poList) {
					this.delete(spo.getId());
				}
			}
		}else{
			// Without cascade, the inherited bulk delete removes only the listed ids.
			this.deleteByIds(aryIds);
		}
	}
	
	public void importRes(InputStream is, String subSysId, String pid, boolean cover) throws UnsupportedEncodingException, JAXBException {
		// The stream is parsed with dom4j and the root element turned back into an XML string,
		// which is then unmarshalled by JAXB in the string overload.
		Document doc = Dom4jUtil.loadXml(is);
		Element root = doc.getRootElement();
		String xmlStr = root.asXML();
		importRes(xmlStr, subSysId, pid, cover);
	}
	
	public void importRes(String xmlData, String subSysId, String pid, boolean cover) throws UnsupportedEncodingException, JAXBException {
		// Nothing is created when unmarshalling yields an empty result.
		ResourcesXml resXml = JAXBUtil.unmarshall(xmlData, ResourcesXml.class);
		if(BeanUtils.isNotEmpty(resXml)){
			createResource(resXml, subSysId, pid, cover);
		}
	}
	
	/**
	 * 递归子系统
	 * @param resXml
	 * @param subSysId
	 */
	private void createResource(ResourcesXml resXml, String subSysId, String pid, boolean cover) {
		if (StringUtil.isEmpty(resXml.getAlias())) {
			// 无别名,直接在根节点下添加子资源.
			createSubResource(resXml.getResources(), subSysId, "0", cover);
		}else{
			ResourcesPo po = resourcesRepository.getBySystemIdAlias(subSysId, resXml.getAlias());
			if (BeanUtils.isEmpty(po)) {
				po = new ResourcesPo();
				po.setId(UniqueIdUtil.getId());
				//设置菜单资源数据
				setResValues(resXml, subSysId, pid, po);
				//创建菜单
				this.setData(po);
				this.create();
			} else if (cover) { // 覆盖子系统
				setResValues(resXml, subSysId, pid, po);
				this.setData(po);// 更新菜单内容
				this.update();
			}
			
			createSubResource(resXml.getResources(), subSysId, po.getId(), cover);
		}
	}
	/**
	 * Copies the XML fields onto po and sets its parent and path. A pid with no stored record puts
	 * the resource at root "0", with the path equal to its id.
	 */
	private void setResValues(ResourcesXml resXml, String subSysId, String pid, ResourcesPo po) {
		po.setName(resXml.getName());
		po.setAlias(resXml.getAlias());
		po.setIcon(resXml.getIcon());
		po.setDisplayInMenu(resXml.getDisplayInMenu());
		po.setIsFolder(resXml.getIsFolder());
		po.setIsOpen(resXml.getIsOpen());
		po.setDefaultUrl(resXml.getDefaultUrl());
		po.setDesc(resXml.getDesc());
		po.setSystemId(subSysId);
		po.setSn(resXml.getSn());
		ResourcesPo ppo = resourcesRepository.get(pid);
		if(BeanUtils.isEmpty(ppo)){
			po.setParentId("0");
			po.setPath(po.getId());
		}else{
			po.setParentId(pid);
			po.setPath(ppo.getPath() + "." + po.getId());
		}
	}
	
	/**
	 * 子菜单
	 * @param subXmlList
	 * @param subSysId
	 * @param pid
	 */
	private void createSubResource(List<ResourcesXml> subXmlList, String subSysId, String pid, boolean cover) {
		if (BeanUtils.isEmpty(subXmlList)) {
			return;
		}
		for (ResourcesXml subXml : subXmlList) {
			createResource(subXml, subSysId, pid, cover);
		}
	}
	
	/**
	 * 把传入的菜单资源收藏到当前用户，给当前用户打上标记
	 * 
	 * 
	 * @param currentUserId
	 * @param ids
	 */
	public void saveFavorites(String currentUserId, String[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException("请选择需要收藏的菜单");
		}
		// New favorites continue after the user's last sn. For example, a last sn of 5 and two new
		// ids give sn 6 and 7.
		ResourcesFavoritesPo lastFavoritesPo = this.resourcesFavoritesRepository.getLastByCreateBy(currentUserId);
		int sn = 0;
		if (BeanUtils.isNotEmpty(lastFavoritesPo)) {
			sn = lastFavoritesPo.getSn();
		}

		StringBuilder hasFavoritiesName = new StringBuilder();
		ResourcesFavoritesPo favoritesPo = null;
		// One domain instance is reused for every insert, and its data is swapped each time.
		ResourcesFavorites resourcesFavorites = this.resourcesFavoritesRepository.newInstance();
		
		for (String resId : ids) {
			ResourcesFavoritesPo existingFavoritesPo = this.resourcesFavoritesRepository.getByResIdCreateBy(b().a("currentUserId", currentUserId).a("resId", resId).p());
			if (BeanUtils.isNotEmpty(existingFavoritesPo)) {
				hasFavoritiesName.append(this.loadResName(resId)).append(",");
			}
			
			// After the first id that is already a favorite, no later id is inserted. Ids before
			// it stay inserted, and the method then throws with the collected names.
			if (hasFavoritiesName.length() <= 0 ) {
				favoritesPo = new ResourcesFavoritesPo();
				favoritesPo.setResId(resId);
				favoritesPo.setCreateBy(currentUserId);
				sn++;
				favoritesPo.setSn(sn);
				
				resourcesFavorites.setData(favoritesPo);
				resourcesFavorites.create();
			}
		}
		
		if (hasFavoritiesName.length() > 0) {
			hasFavoritiesName.append("已收藏，无法重复收藏！");
			throw new BaseException(hasFavoritiesName.toString());
		}
	}
	
	/**
	 * <pre>
	 * 去掉当前用户和传入的菜单资源id的关联，取消收藏
	 * 
	 * </pre>
	 * @param currentUserId
	 * @param ids
	 */
	public void removeFavorites(String currentUserId, String[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException("请选择需要取消收藏的菜单");
		}
		
		StringBuilder hasFavoritiesName = new StringBuilder();
		// A single po is reused; only its resId changes per iteration.
		ResourcesFavoritesPo favoritesPo = new ResourcesFavoritesPo();
		favoritesPo.setCreateBy(currentUserId);
		ResourcesFavorites resourcesFavorites = this.resourcesFavoritesRepository.newInstance();
		
		for (String resId : ids) {
			ResourcesFavoritesPo existingFavoritesPo = this.resourcesFavoritesRepository.getByResIdCreateBy(b().a("currentUserId", currentUserId).a("resId", resId).p());
			if (BeanUtils.isEmpty(existingFavoritesPo)) {
				hasFavoritiesName.append(this.loadResName(resId)).append(",");
			}
			
			// Once a non-favorite id is found, the later ids are not removed, and the method ends
			// by throwing the collected names.
			if (hasFavoritiesName.length() <= 0 ) {
				favoritesPo.setResId(resId);
				
				resourcesFavorites.setData(favoritesPo);
				resourcesFavorites.removeByResIdCreateBy();
			}
		}
		
		if (hasFavoritiesName.length() > 0) {
			hasFavoritiesName.append("未收藏，无法取消收藏！");
			throw new BaseException(hasFavoritiesName.toString());
		}
	}
	
	private String loadResName(String resId){
		ResourcesPo po = this.resourcesRepository.get(resId);
		// Falls back to the id itself when the resource record is missing.
		return BeanUtils.isEmpty(po)? resId : po.getName();
	}

	/**
	 * <pre>
	 * 根据数据库的sn字段，给当前用户的收藏排序
	 * 传入的IDS有效的话，则先自己自己的排序，然后重排
	 * 
	 * </pre>
	 * @param currentUserId
	 * @param sort：当前有四个值up，down, first, last
	 * @param ids
	 */
	public void sortFavorites(String currentUserId, String sort, String[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException("请选择需要排序的菜单收藏！");
		}
		
		List<ResourcesFavoritesPo> leftRightFavoritesList = null;
		String leftRightSqlKey = null;
		String leftRightCacheSqlKey = null;
		ResourcesFavoritesPo leftRightFavoritesPo;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("currentUserId", currentUserId);
		
		//leftRightSqlKey:需要查找当前节点的左(右)边节点，向上(向下)移动时需要查找左(右)边节点
		String direct = "";
		if ("up".equalsIgnoreCase(sort) || "first".equalsIgnoreCase(sort)) {
			params.put("resId", ids[0]);
			leftRightSqlKey = "findLeftByCreateBySn";
			leftRightCacheSqlKey = "findLeftIdsByCreateBySn";
			direct = "第";
		} else if ("down".equalsIgnoreCase(sort) || "last".equalsIgnoreCase(sort)) {
			params.put("resId", ids[ids.length - 1]);
			leftRightSqlKey = "findRightByCreateBySn";
			leftRightCacheSqlKey = "findRightIdsByCreateBySn";
			direct = "最后";
		} else {
			throw new BaseException(sort + ",排序类型不支持！");
		}
		
		ResourcesFavoritesPo favoritesPo = this.resourcesFavoritesRepository.getByResIdCreateBy(params);
		
		params.clear();
		params.put("currentUserId", currentUserId);
		params.put("sn", favoritesPo.getSn());
		leftRightFavoritesList = this.resourcesFavoritesRepository.findLeftRight(leftRightSqlKey, leftRightCacheSqlKey, params);
		
		if (BeanUtils.isEmpty(leftRightFavoritesList)) {
			throw new BaseException("已经是" + direct + "一条，无法再移动！");
		} else {
			leftRightFavoritesPo = leftRightFavoritesList.get(0);
		}
		
		String[] resIdArray = new String[ids.length + 1];
		int startSn = 0;
		
		//向上
		if ("up".equalsIgnoreCase(sort)) {
			startSn = leftRightFavoritesPo.getSn();
			System.arraycopy(ids, 0, resIdArray, 0, ids.length);
			resIdArray[resIdArray.length - 1] = leftRightFavoritesPo.getResId();
			this.stepMove(currentUserId, resIdArray, startSn);

		//向下
		} else if ("down".equalsIgnoreCase(sort)) {
			params.clear();
			params.put("currentUserId", currentUserId);
			params.put("resId", ids[0]);
			favoritesPo = this.resourcesFavoritesRepository.getByResIdCreateBy(params);
			startSn = favoritesPo.getSn();

			System.arraycopy(ids, 0, resIdArray, 1, ids.length);
			resIdArray[0] = leftRightFavoritesPo.getResId();
			this.stepMove(currentUserId, resIdArray, startSn);
			
		//置顶
		} else if ("first".equalsIgnoreCase(sort)) {
			// With sn 0 replacing the stored sn, the right-side query serves to list the user's
			// favorites, and numbering starts from the first entry's sn.
			params.put("sn", 0);
			List<ResourcesFavoritesPo> all = this.resourcesFavoritesRepository.findLeftRight("findRightByCreateBySn", "findRightIdsByCreateBySn", params);
			startSn = all.get(0).getSn();
			
			Set<String> sortResIdSet = new HashSet<String>();
			ResourcesFavoritesPo updateResourcesFavoritesPo = new ResourcesFavoritesPo();
			for (String resId : ids) {
				sortResIdSet.add(resId);
				// The selected ids are numbered first, and the remaining favorites continue the
				// count in listed order.
				stepMove(currentUserId, resId, startSn++, updateResourcesFavoritesPo);
			}
			
			for (ResourcesFavoritesPo po : all) {
				if (sortResIdSet.contains(po.getResId())) {
					continue;
				}
				stepMove(currentUserId, po.getResId(), startSn++, updateResourcesFavoritesPo);
			}
			
		//置底
		} else if ("last".equalsIgnoreCase(sort)) {
			params.put("sn", 0);
			List<ResourcesFavoritesPo> all = this.resourcesFavoritesRepository.findLeftRight("findRightByCreateBySn", "findRightIdsByCreateBySn", params);
			// Numbering starts from the last entry's sn and counts down. The selected ids take the
			// highest values, keeping their relative order.
			startSn = all.get(all.size() - 1).getSn();
			
			Set<String> sortResIdSet = new HashSet<String>();
			ResourcesFavoritesPo updateResourcesFavoritesPo = new ResourcesFavoritesPo();
			
			for (int i = ids.length - 1; i >= 0; i--) {
				sortResIdSet.add(ids[i]);
				stepMove(currentUserId, ids[i], startSn--, updateResourcesFavoritesPo);
			}
			
			for (int i = all.size() - 1; i >= 0; i--) {
				if (!sortResIdSet.contains(all.get(i).getResId())) {
					stepMove(currentUserId, all.get(i).getResId(), startSn--, updateResourcesFavoritesPo);
				}
			}
		}
		
	}
	
	/**
	 * Writes a single sn for one favorite by resId and user, reusing the caller's po.
	 */
	private void stepMove(String currentUserId, String resId, int startSn, ResourcesFavoritesPo updateResourcesFavoritesPo) {
		updateResourcesFavoritesPo.setSn(startSn);
		updateResourcesFavoritesPo.setResId(resId);
		updateResourcesFavoritesPo.setCreateBy(currentUserId);
		this.resourcesFavoritesRepository.newInstance(updateResourcesFavoritesPo).updateByResIdCreateBy();
	}
	
	/**
	 * Gives the entries in resIdArray consecutive sn values starting at startSn, in array order.
	 */
	private void stepMove(String currentUserId, String[] resIdArray, int startSn) {
		ResourcesFavoritesPo updateResourcesFavoritesPo = new ResourcesFavoritesPo();
		for (String resId : resIdArray) {
			updateResourcesFavoritesPo.setSn(startSn++);
			updateResourcesFavoritesPo.setResId(resId);
			updateResourcesFavoritesPo.setCreateBy(currentUserId);
			this.resourcesFavoritesRepository.newInstance(updateResourcesFavoritesPo).updateByResIdCreateBy();
		}
	}
	
}
