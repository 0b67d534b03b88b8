/*
 * Prototype-scoped domain object for category tree nodes (`TypePo`), handling reordering,
 * cascading delete, XML import and save. Nodes are linked by parentId and a dot-separated path of
 * ids. A delete removes every row that the repository returns for the node's path prefix. For
 * dictionary-category types it also removes their entries through a `Dictionary` instance. Import
 * walks a `TypeXml` tree under an existing type or category and creates only the nodes missing by
 * categoryKey and typeKey. Writes reuse this instance via `setData`, so calls must not overlap.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Dom4jUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.dao.TypeDao;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.entity.TypeXml;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 分类表领域实现
 */
@Transactional
@Scope("prototype")
public class Type extends AbstractDomain<String, TypePo>{

	@Resource
	private TypeDao typeDao;
	@Resource
	private TypeQueryDao typeQueryDao;
	@Resource
	@Lazy
	private CategoryRepository categoryRepository;
	@Resource
	@Lazy
	private DictionaryRepository dictionaryRepository;
	@Resource
	@Lazy
	private TypeRepository typeRepository;

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, TypePo> getInternalDao() {
		return typeDao;
	}

	@Override
	protected IQueryDao<String, TypePo> getInternalQueryDao() {
		return typeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	/**
	 * 排序
	 * @param typeIds
	 */
	public void sortSave(String[] typeIds) {
		// Each sn is the 1-based array position; ["x","y"] gives x the sn 1 and y the sn 2.
		for (int i = 0; i < typeIds.length; i++) {
			String typeId = typeIds[i];
			int sn = i + 1;
			this.update("updateSn", typeId, b().a("id", typeId).a("sn", sn).p());
		}
	}

	/**
	 * 根据typeId级联删除
	 * @param id
	 */
	public void delCascadeById(String id) {
		// An unknown id is ignored without error.
		TypePo type = typeRepository.get(id);
		if(BeanUtils.isEmpty(type)){
			return;
		}
		// The dictionary check is made once, from the node being deleted, and applies to every row
		// removed below it.
		boolean isDict = CategoryConstants.CAT_DIC.key().equals(type.getCategoryKey());
		//递归需要删除的id
		String path = type.getPath();
		// The parentId is captured before deleting because it is needed afterwards to fix the
		// parent's leaf flag.
		String parentId = type.getParentId();
		// An empty path is replaced by null, so the pattern below concatenates to the text null%.
		if (StringUtil.isEmpty(path)) {
			path = null;
		}
		// The pattern is the node's path followed by %, e.g. c1.t1. gives c1.t1.%, and every
		// returned row is deleted.
		List<TypePo> typeList = typeRepository.getByPath(path + "%");
		Dictionary dictionary = dictionaryRepository.newInstance();
		for(TypePo typeTemp: typeList){
			if(isDict){
				dictionary.delByTypeId(typeTemp.getId());
			}
			this.delete(typeTemp.getId());
		}

		//取消分类的父节点叶子节点标识
		List<TypePo> poList = typeRepository.findByCategoryKeyPid(type.getCategoryKey(), parentId);
		// If the parent has no remaining children in this category, it is marked as a leaf again;
		// a category id as parent finds no type and is skipped.
		if(BeanUtils.isEmpty(poList)){
			TypePo parentType = typeRepository.get(parentId);
			if(BeanUtils.isNotEmpty(parentType)){
				parentType.setIsLeaf("Y");
				this.setData(parentType);
				this.update();
			}
		}
	}

	/**
	 * 导入xml
	 * @param inputStream
	 * @param typeId
	 * @param userId
	 * @throws UnsupportedEncodingException 
	 * @throws JAXBException 
	 */
	public void importXml(InputStream inputStream, String typeId, String userId) throws UnsupportedEncodingException, JAXBException {
		Document doc = Dom4jUtil.loadXml(inputStream);
		Element root = doc.getRootElement();
		//校验填充数值
		checkXMLFormat(root);
		//处理数据
		String xmlStr = root.asXML();
		// The root element is turned back into a string and unmarshalled into a `TypeXml` tree.
		TypeXml typeXml = JAXBUtil.unmarshall(xmlStr, TypeXml.class);
		dealTypeByXml(typeXml, typeId, userId);
	}

	/**
	 * xml合法性校验
	 * @param root
	 */
	private void checkXMLFormat(Element root){
	
	}

	/**
	 * 根据xml来处理数据
	 * @param typeXml
	 * @param typeId
	 * @param userId
	 */
	private void dealTypeByXml(TypeXml typeXml, String typeId, String userId){
		if(BeanUtils.isEmpty(typeXml)){
			return;
		}

		//判断新建的是不是分类根节点
		TypePo type = typeRepository.get(typeId);
		String categoryKey = null;
		boolean isRoot = true;
		// typeId is either an existing type or a category id. If it is neither, category is null
		// and `getCategoryKey` throws a NullPointerException.
		if(BeanUtils.isEmpty(type)){
			CategoryPo category = categoryRepository.get(typeId);
			categoryKey = category.getCategoryKey();
		}else{
			categoryKey = type.getCategoryKey();

			isRoot = false;
		}

		Short isCate = typeXml.getIsCate();
		// Under a category the path starts as categoryId plus a dot. Under a type it is that
		// type's own path, so a child of category c1 with id n gets c1.n.
		String path = typeId + ".";
		if(!isRoot){
			path = type.getPath();
		}
		String parentId = typeId;
		//不是末级分类就创建分类信息
		if(BeanUtils.isEmpty(isCate) || isCate == 0){
			TypePo rootType = typeRepository.getByCategoryKeyAndTypeKey(categoryKey, typeXml.getTypeKey());
			//不存在就新建
			if(BeanUtils.isEmpty(rootType)){
				rootType = buildType(typeXml, parentId, path, categoryKey, userId);
				this.setData(rootType);
				this.create();
			}
			// An existing match supplies the id and path for the children, even if it sits
			// elsewhere in the tree.
			parentId = rootType.getId();
			path = rootType.getPath();
		}

		dealImpSubType(typeXml.getTypes(), parentId, path, categoryKey, userId);
	}

	/**
	 * 递归添加分类信息
	 * @param types
	 * @param parentId
	 * @param path
	 * @param categoryKey
	 * @param userId
	 */
	private void dealImpSubType(List<TypeXml> types, String parentId, String path, String categoryKey, String userId) {
		if(BeanUtils.isEmpty(types)){
			return;
		}
		// Existing nodes are never updated here; they only serve as parents for their nested XML
		// children.
		for(TypeXml typeXml : types){
			TypePo type = typeRepository.getByCategoryKeyAndTypeKey(categoryKey, typeXml.getTypeKey());
			//不存在就新建
			if(BeanUtils.isEmpty(type)){
				type = buildType(typeXml, parentId, path, categoryKey, userId);
				this.setData(type);
				this.create();
			}
			dealImpSubType(typeXml.getTypes(), type.getId(), type.getPath(), categoryKey, userId);
		}		
	}

	/**
	 * 构建type数据体
	 * @param typeXml
	 * @param parentId
	 * @param path
	 * @param categoryKey
	 * @param userId
	 * @return
	 */
	private TypePo buildType(TypeXml typeXml, String parentId, String path, String categoryKey, String userId){
		TypePo type = new TypePo();
		String id = UniqueIdUtil.getId();
		type.setId(id);
		type.setName(typeXml.getName());
		type.setStruType(typeXml.getStruType());
		type.setTypeKey(typeXml.getTypeKey());
		type.setCategoryKey(categoryKey);
		// The path is the parent path plus id plus a dot, e.g. c1.t1. and t2 give c1.t1.t2. The
		// depth stays 1 and the sn 0 regardless of nesting.
		type.setPath(path + id + ".");
		type.setParentId(parentId);
		type.setOwnerId(typeXml.getOwnerId());
		type.setCreateBy(userId);
		type.setDepth(1);
		type.setSn(0);
		if (BeanUtils.isNotEmpty(typeXml.getTypes())) {
			type.setIsLeaf("N");
		}
		else{
			type.setIsLeaf("Y");
		}
		return type;
	}

	/**
	 * 保存树形分类
	 * @param typeVo
	 * @return
	 */
	public String saveType(TypeVo typeVo){
        String resultMsg=null;
        String id=typeVo.getId();
        // A blank struType defaults to "1".
        if(BeanUtils.isEmpty(typeVo.getStruType())){
        	typeVo.setStruType("1");//默认值
        }
        if(StringUtil.isEmpty(id)){// 新增的情形
        	typeVo.setId(UniqueIdUtil.getId());
        	// parentId must be non-null for new nodes, and an empty string marks a root. A leaf
        	// parent is flipped to "N" before the child is inserted.
        	if(!typeVo.getParentId().isEmpty()){// 如果是根节点，就不需要更改
				TypePo parentType = typeRepository.get(typeVo.getParentId());
				if(BeanUtils.isNotEmpty(parentType) && parentType.getIsLeaf().equals("Y")){
					parentType.setIsLeaf("N");
					this.setData(parentType);
					this.update();
				}
				// The depth is the number of path segments; split drops trailing empty strings, so
				// c1.t1.t2. gives 3.
				int depth = typeVo.getPath().split("\\.").length;
				typeVo.setDepth(depth);
	        }
			TypePo po=typeRepository.initFromTypeVo(typeVo);
			this.setData(po);
			this.create();
			resultMsg="添加分类成功";
        }else{// 修改的情形
        	// Only name, typeKey and struType change on update, and parent and path are kept. An
        	// unknown id yields null and a NullPointerException.
        	TypePo po=typeRepository.get(id);
			po.setName(typeVo.getName());
			po.setTypeKey(typeVo.getTypeKey());
			po.setStruType(typeVo.getStruType());
			this.setData(po);
			this.update();
			resultMsg="更新分类成功";
		}
        return resultMsg;
	}

}
