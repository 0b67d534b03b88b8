/*
 * Manages tenant rows: binds an org subtree to a new tenant, changes a tenant's expiry time and
 * seeds a new tenant with default data. create() stores the tenant row, then stamps its id as
 * tenantId on the chosen org and on every ORG-type entity found under that org's path.
 * initialized() fills a per-database SQL template, runs the resulting statements, then calls the
 * template and desktop services. Each step runs in order, and a failure throws OrgException before
 * the status update at the end.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.common.desktop.service.IDesktopColumnService;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.engine.freemarker.FreemarkerEngine;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.components.codegen.service.ITemplateMgrService;
import com.lc.ibps.org.party.persistence.dao.PartyTenantDao;
import com.lc.ibps.org.party.persistence.dao.PartyTenantQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyTenantRepository;

import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：租户信息表 业务实体定义
 * </pre>
 */
@Transactional
@Scope("prototype")
@SuppressWarnings({ "serial" })
public class PartyTenant extends AbstractDomain<String, PartyTenantPo> {
	@Resource
	private PartyTenantDao partyTenantDao;
	@Resource
	private PartyTenantQueryDao partyTenantQueryDao;

	// @Lazy injects a proxy that looks up the repository on first use, not while this prototype
	// bean is built.
	@Lazy
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Lazy
	@Resource
	private PartyOrgRepository partyOrgRepository;
	@Lazy
	@Resource
	private PartyTenantRepository partyTenantRepository;

	@Resource
	private ITemplateMgrService templateMgrService;
	@Resource
	private IDesktopColumnService desktopColumnService;
	@Resource
	private FreemarkerEngine freemarkerEngine;
	@Resource
	private JdbcTemplate jdbcTemplate;

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyTenantPo> getInternalDao() {
		return partyTenantDao;
	}

	@Override
	protected IQueryDao<String, PartyTenantPo> getInternalQueryDao() {
		return partyTenantQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// The same cache name is returned by PartyUnique, PartyUser and PartyUserLimit.
		return "ibps.party";
	}

	@Override
	public void create() {
		// The row is stored first, so getId() below reads the id held after that insert.
		super.create();
		String orgId = getData().getOrgId();
		// 1.updateTenantId
		String tenantId = getId();
		// The tenant's orgId is used both as the org key and as the party-entity key, so the two
		// rows share one id.
		PartyEntityPo entityData = updateTenantId(orgId, tenantId);
		// 2.update tenantId of orgs under the path
		List<PartyEntityPo> entities = partyEntityRepository.findByPathPartyType(entityData.getPath(), PartyType.ORG.getValue());
		if(BeanUtils.isNotEmpty(entities)){
			for(PartyEntityPo entity : entities){		
				// Each entity id is passed as an org id, relying on org and entity rows sharing
				// ids as in updateTenantId.
				updateTenantId(entity.getId(), tenantId);
			}
		}
	}

	// Sets tenantId on both the org row and its entity row and returns the entity so the caller
	// can read its path. Both gets must find a row for this id, or the setters are called on null.
	private PartyEntityPo updateTenantId(String orgId, String tenantId) {
		// 机构
		PartyOrgPo orgData = partyOrgRepository.get(orgId);
		orgData.setTenantId(tenantId);
		partyOrgRepository.newInstance().updateTenantId(orgData);

		// 实体
		PartyEntityPo entityData = partyEntityRepository.get(orgId);
		entityData.setTenantId(tenantId);
		partyEntityRepository.newInstance().updateTenantId(entityData);
		return entityData;
	}

	/**
	 * 更新过期时间
	 * 
	 * @param id
	 * @param expiredTime
	 */
	public void updateExpiredTime(String id, Date expiredTime) {
		PartyTenantPo data = partyTenantRepository.get(id);
		if (null == data) {
			throw new OrgException("租户数据不存在");
		}
		data.setExpiredTime(expiredTime);
		// Replaces the current data with the freshly loaded row, so update() writes every stored
		// field back with only expiredTime changed.
		setData(data);
		update();
	}

	/**
	 * 初始化租户
	 * 
	 * @param id
	 */
	public void initialized(String id) {
		String sqlPath = FileUtil.getClassesPath() + File.separator + "template" + File.separator + "sqldata" + File.separator;
		String fileName = "init_data.ftl";
		// The template is picked per database type, for example
		// classes/template/sqldata/<dbType>/init_data.ftl.
		String sqlFile = sqlPath + DbContextHolder.getDbType() + File.separator + fileName;
		String templateSource = FileUtil.readFile(sqlFile, "UTF-8");
		Map<String, Object> variables = new HashMap<String, Object>();
		variables.put("tenantId", id);
		int i = 1;
		// Fills id1 through id499 (i runs from 1 while i < 500), each a fresh unique id the
		// template can use as a primary key.
		while(i<500){
			variables.put("id" + i, UniqueIdUtil.getId());
			i++;
		}
		// 默认数据
		try {
			String resultContent = freemarkerEngine.parseByStringTemplate(templateSource, variables);
			// Each CRLF-separated line of the rendered text becomes one statement in the batch.
			String[] sqls = resultContent.split("\r\n");
			LoggerFactory.getLogger(this.getClass()).debug("sqls====>size = {}.", sqls.length);
			LoggerFactory.getLogger(this.getClass()).debug(Arrays.toString(sqls));
			
			jdbcTemplate.batchUpdate(sqls);
			
		}catch (TemplateException | IOException e) {
			throw new OrgException(e.getMessage(), e);
		}

		// 模板数据
		try {
			templateMgrService.initTemplate("-1", id);
		} catch (URISyntaxException | IOException e) {
			throw new OrgException(e.getMessage(), e);
		}
		// 桌面数据
		try {
			desktopColumnService.initTemplate(id);
		} catch (Exception e) {
			throw new OrgException(e.getMessage(), e);
		}
		// 更新状态
		update("initialized", id, id);
	}
}
