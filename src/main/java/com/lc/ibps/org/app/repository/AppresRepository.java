package com.lc.ibps.org.app.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import java.util.List;

/**
 * 资源
 * 文档模式
 */
public interface AppresRepository extends IRepository<String,AppresPo,Appres> {

	/**
	 * 获取指定拥有子resources的父null
	 * 
	 * @param parentId
	 * @param systemId
	 * @return
	 */
	AppresPo getParentResourcesByParentId(String parentId, String systemId);
	
	/**
	 * 获取获取该角色属于某个资源下,有权限操作的资源树
	 * 
	 * @param id
	 * @param systemId
	 * @return
	 */
	List<AppresPo> findRoleResTreeChecked(String id, String systemId);	
	
	/**
	 * 获取获取该角色属于某个资源下,没权限操作的资源树
	 *  
	 * @param id
	 * @param systemId
	 * @return
	 */
	List<AppresPo> findRoleResTreeList(String id, String systemId);
	
	/**
	 * 通过别名获取xml。<br>
	 * 
	 * @param systemAlias
	 * @param resAlias
	 * @return
	 * @throws Exception
	 */
	String loadXml(String systemAlias, String resAlias) throws Exception;
	
	/**
	 * 根据系统ID查找按SN排序的资源，用于异步加载资源树。
	 * 
	 * @param parentId 父节点id，默认"0"
	 * @param systemId
	 * @return 默认加载顶级节点
	 */
	List<AppresPo> findBySystemIdAndParentId(String parentId, String systemId);
	
	/**
	 * 查找无操作类型的resources。<br>
	 * 用于过滤无须显示授权的资源。<br>
	 * 
	 * @return
	 */
	List<AppresPo> findNullType();
	
	/**
	 * 通过系统范围内的资源别名查找资源。<br>
	 * 
	 * @param systemId
	 * @param alias
	 * @return
	 */
	AppresPo findBySystemIdAlias(String systemId, String alias);
	
	/**
	 * 根据路径查找。<br>
	 * PS. 用于资源移动与删除。<br>
	 * 
	 * @param path
	 * @return
	 */
	List<AppresPo> findByPath(String path);
	
	/**
	 * 根据常用项查询常用资源。<br>
	 * @return
	 */
	List<AppresPo> queryByFavorites(QueryFilter queryFilter);
	
	/**
	 * 查询常用资源。<br>
	 * 
	 * @param userId
	 * @param checked
	 * @return
	 */
	List<AppresPo> findCheckedByUserId(String userId, boolean checked);
}
