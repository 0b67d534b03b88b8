/*
 * Manages one node of a per-system resource tree, where each record's path is the dot-joined chain
 * of ids from its top ancestor down to itself. create and update rebuild the path from the parent
 * before saving. importRes walks an unmarshalled XML tree depth-first and matches existing records
 * by system id and alias. move and deleteById rewrite the parentId and path of descendants found
 * by path search. Every save writes the data set through setData, so the helpers replace the
 * current data as they go and leave it on the last record saved.
 */
package com.lc.ibps.org.app.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.dao.AppresDao;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.persistence.vo.AppresXml;
import com.lc.ibps.org.app.repository.AppresRepository;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 资源表
 */
@Transactional
@Scope(value = "prototype")
public class Appres extends AbstractDomain<String, AppresPo> {
	@Resource
	private AppresDao appresDao;
	@Resource
	private AppresQueryDao appresQueryDao;
	/**
	 * Injected lazily, so the repository is resolved on first use rather than when this bean is
	 * built.
	 */
	@Resource
	@Lazy
	private AppresRepository appresRepository;

	@Override
	protected void init() {
	}

	@Override
	protected IQueryDao<String, AppresPo> getInternalQueryDao() {
		return appresQueryDao;
	}

	@Override
	protected IDao<String, AppresPo> getInternalDao() {
		return appresDao;
	}

	/**
	 * @see com.lc.ibps.base.framework.domain.DomainSupport#getInternalCacheName()
	 */
	@Override
	public String getInternalCacheName(){
		// Same cache name as AppResFavoritesRepositoryImpl.
		return "ibps.res";
	}
	
	@Override
	public void create() {
		// The path must be set before the base create persists the record; setPath also assigns an
		// id when none is set, because the path ends with the id.
		setPath();
		super.create();
	}

	@Override
	protected void updateInternal(){
		// Rebuilt on every update so that a changed parentId shows in the path; descendants' paths
		// are not touched here.
		setPath();
		super.updateInternal();
	}

	public void importRes(String xmlData, String subSysId, String pid, boolean cover) throws UnsupportedEncodingException, JAXBException{
		AppresXml resXml = JAXBUtil.unmarshall(xmlData, AppresXml.class);
		// Nothing is imported when unmarshalling yields no root element.
		if(BeanUtils.isNotEmpty(resXml)){
			createResource(resXml, subSysId, pid, cover);
		}
	}

	/**
	 * 设置路径。<br>
	 */
	private void setPath(){
		AppresPo appres = getData();
		// The id is needed now because it forms the last segment of the path.
		if(BeanUtils.isEmpty(getId())){
			appres.setId(UniqueIdUtil.getId());
		}
		
		String pid = appres.getParentId();
		AppresPo pappres = appresRepository.get(pid);
		
		// A parentId with no stored record makes this a top node whose path is just its own id;
		// otherwise, for example, parent path "a.b" and id "c" give "a.b.c".
		if(BeanUtils.isEmpty(pappres)){
			appres.setPath(getId());
		}else{
			appres.setPath(pappres.getPath()+"."+getId());
		}
	}
	
	private void createResource(AppresXml resXml, String subSysId, String pid, boolean cover){
		// An aliasless node is not stored itself; its children are imported as top-level nodes
		// under "0", and pid is ignored.
		if(StringUtil.isEmpty(resXml.getAlias())){
			createSubResource(resXml.getAppres(), subSysId, "0", cover);
			return;
		}
		
		AppresPo po  = appresRepository.findBySystemIdAlias(subSysId, resXml.getAlias());
		// With no match in this system, a new record with a fresh id is created. A match is
		// overwritten only when cover is true; otherwise it stays as is, but its children are
		// still imported beneath it.
		if(BeanUtils.isEmpty(po)){
			po = new AppresPo();
			po.setId(UniqueIdUtil.getId());
			setResValues(resXml, subSysId, pid, po);
			setData(po);
			create();
		}else{
			if(cover){
				setResValues(resXml, subSysId, pid, po);
				setData(po);
				update();
			}
		}
		// Recursion uses this record's id as the parent, so the XML nesting becomes the stored
		// tree.
		createSubResource(resXml.getAppres(), subSysId, po.getId(), cover);
	}
	
	private void setResValues(AppresXml resXml, String subSysId, String pid, AppresPo po){
		po.setAlias(resXml.getAlias());
		po.setDefaultUrl(resXml.getDefaultUrl());
		po.setDesc(resXml.getDesc());
		po.setDisplayInMenu(resXml.getDisplayInMenu());
		po.setIcon(resXml.getIcon());
		po.setIconBgColor(resXml.getIconBgColor());
		po.setIconFontColor(resXml.getIconFontColor());
		po.setIconType(resXml.getIconType());
		po.setIsFolder(resXml.getIsFolder());
		po.setIsOpen(resXml.getIsOpen());
		po.setName(resXml.getName());
		po.setSn(resXml.getSn());
		po.setSystemId(subSysId);
		
		// An unknown pid makes the node top-level, with parentId "0" and its own id as path.
		AppresPo aPo = appresRepository.get(pid);
		if(BeanUtils.isEmpty(aPo)){
			po.setParentId("0");
			po.setPath(po.getId());
		}else{
			po.setParentId(pid);
			po.setPath(aPo.getPath()+"."+po.getId());
		}
	}

	private void createSubResource(List<AppresXml> subXmlList, String subSysId, String pid, boolean cover){
		if(BeanUtils.isEmpty(subXmlList)){
			return;
		}
		
		for(AppresXml subXml : subXmlList){
			createResource(subXml, subSysId, pid, cover);
		}
	}
	
	/**
	 * 排序保存。<br>
	 * 
	 * @param ids 排序后的id集合
	 */
	public void saveSort(String[] ids) {
		// sn is the 1-based position in the array, so ids {a, b, c} get sn 1, 2, 3, each written
		// by the "updateSn" statement.
		for(int i=0,len=ids.length; i<len; i++){
			String id = ids[i];
			int sn = i + 1;
			update("updateSn", id, b().a("id", id).a("sn", sn).p());
		}
	}

	/**
	 * 移动。<br>
	 * 
	 * <pre>
	 * 	1.从新设置parentId,  path
	 * 	2.修改其子节点的path
	 * </pre>
	 * 
	 * @param targetId
	 */
	public void move(String targetId) {
		AppresPo appresPo = getData();
		AppresPo targetPo = appresRepository.get(targetId);
		 
		// 重新构建目标节点ID与路径
		if("0".equals(targetId)){// 根节点
			appresPo.setParentId(targetId);
			appresPo.setPath(appresPo.getId());
		}else{
			appresPo.setParentId(targetPo.getId());
			if(StringUtil.isNotEmpty(targetPo.getPath())){
				appresPo.setPath(targetPo.getPath() + "." + appresPo.getId());
			}else{// 当目标节点为根节点或者顶节点时
				appresPo.setPath(appresPo.getId());
			}
		}
		
		setData(appresPo);
		// The node is saved first, and update rebuilds its path from the new parentId; the
		// descendants are then rewritten using targetPo's path.
		update();
		// 再修改子节点的路径（子节点修改时按父节点已保存的路径重建）
		updatePath(appresPo.getId(), targetPo, false);
	}

	/**
	 * 删除。<br>
	 * 
	 * @param id
	 * @param cascade 是否级联删除
	 */
	public void deleteById(String id, boolean cascade) {if(StringUtil.isEmpty(id)){ return ;}
		// With cascade, each record found by path search on the id is deleted one by one; without
		// it, the node's children are reattached to the node's own parent before the node alone is
		// deleted.
		if (cascade) { // 级联删除
			// 查找并删除子节点（相关联）
			List<AppresPo> list = appresRepository.findByPath(id);
			for (AppresPo appresPo : list) {
				delete(appresPo.getId());
			}
			
		} else {
			// 更改子节点的 parentId, path
			AppresPo po = appresRepository.get(id);
			// The node is read before deletion so that its parent can become its children's
			// parent; a missing parent leaves them top-level under "0".
			AppresPo targetPo = appresRepository.get(po.getParentId());
			updatePath(id, targetPo, true);
			
			delete(id);
		}
	}
	
	/**
	 * 修改所有相关子点的路径与父节点id。<br>
	 * 当移动和删除时调用。<br>
	 * @param id 当前节点id
	 * @param targetPo 目标节点，用于获取其路径与节点id。
	 * @param deleteFlag 是否为删除操作
	 */
	private void updatePath(String id, AppresPo targetPo, boolean deleteFlag){
		// The defaults describe a top-level position: parentId "0" and no path prefix.
		String parentId = "0";
		String parentPath = "";
		if(deleteFlag){/** 删除操作 */
			/** 获取父节点的路径和id */
			if(BeanUtils.isNotEmpty(targetPo)){
				// For example, deleting X whose parent P has path "P" turns child path "P.X.C"
				// into "P.C", and a direct child gets parentId P.
				parentPath = targetPo.getPath() + ".";
				parentId = targetPo.getId();
			}
		}else{/** 移动操作 */
			/** 新的父节点id将是移动的id */
			parentId = id;
			if(BeanUtils.isNotEmpty(targetPo)){
				// For example, moving X under T whose path is "T": child path "A.X.C" splits on
				// "X." into "A." and "C", and becomes "T.X.C".
				parentPath = targetPo.getPath() + "." + id + ".";
			}else{
				parentPath = id + ".";
			}
		}
		
		/** 查询所有相关子点的路径 */
		List<AppresPo> subPoList = appresRepository.findByPath(id);
		for(AppresPo subPo : subPoList){
			String path = subPo.getPath();
			String[] pathStr = path.split(id + ".");
			// Only paths that split into exactly two parts are rewritten; the node's own path ends
			// with its id and has no trailing dot, so it stays in one part and is skipped.
			if(pathStr.length == 2){
				/** 如果parentId是当前节点，则直接替换 */
				if(id.equals(subPo.getParentId())){
					subPo.setParentId(parentId);
				}
				subPo.setPath(parentPath + pathStr[1]);
				// Each descendant in turn becomes this object's data, so that the inherited update
				// writes it.
				setData(subPo);
				super.update();
			}
		}
	}
}
