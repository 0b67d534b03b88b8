/*
 * Domain object for links between roles and resources within a system. Its data supplies the
 * roleId and systemId. updateRoleRes replaces every link for that role and system: it first
 * deletes the existing rows, then inserts one row with a fresh id for each given resource. A null
 * or empty resIds array leaves the role with no links in that system.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色资源中间对象
 */
@Transactional
@Scope("prototype")
public class RoleResource extends AbstractDomain<String, RoleResourcePo> {

    @Resource
    private RoleResourceDao roleResourceDao;
    @Resource
    private RoleResourceQueryDao roleResourceQueryDao;

	@Override
	protected void init() {

	}
	
	@Override
    protected IDao<String, RoleResourcePo> getInternalDao() {
        return roleResourceDao;
    }
	
	@Override
    protected IQueryDao<String, RoleResourcePo> getInternalQueryDao() {
    	return roleResourceQueryDao;
    }
    
	/**
     * 角色绑定资源信息
     * @param resIds 菜单资源IDS
     */
	public void updateRoleRes(String[] resIds){
		String roleId = this.getData().getRoleId();
		String systemId = this.getData().getSystemId();
		// The delete runs before the inserts, so the result is exactly resIds, and ids dropped
		// from the list lose their links.
		roleResourceDao.deleteByRoleSystem(roleId, systemId);
		if(resIds != null && resIds.length > 0){
			for (String resId : resIds) {
				RoleResourcePo roleRes = new RoleResourcePo(roleId, resId, systemId);
				roleRes.setId(UniqueIdUtil.getId());
				roleResourceDao.create(roleRes);
			}
		}
	}

}
