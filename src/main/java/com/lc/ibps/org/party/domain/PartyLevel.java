/*
 * Domain object for party level definitions, persisted through its own DAO pair and cached under
 * "ibps.level", with a uniqueness rule registered over the type and level columns.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.org.party.persistence.dao.PartyLevelDao;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 参与者等级定义
 */
@Transactional
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class PartyLevel extends AbstractDomain<String, PartyLevelPo>{
	@Resource
	private PartyLevelDao partyLevelDao;
	@Resource
	private PartyLevelQueryDao partyLevelQueryDao;
	@Resource
	@Lazy
	private PartyLevelRepository partyLevelRepository;
	
	
	@Override
	protected void init() {
		// The rule covers properties type and level (columns type_ and level_). It is set on the
		// DAO's unique-property validator together with the lazily injected repository, so the
		// validator is configured whenever init runs.
		DefaultColumn typeColumn = new DefaultColumn("type", "type_", "参与者类型");
		DefaultColumn levelColumn = new DefaultColumn("level", "level_", "等级值");
		UniquePropertyValidation validation = new UniquePropertyValidation(this.getClass(), new Column[]{typeColumn, levelColumn});
		this.getDao().getUniquePropertyValidator().setValidation(validation);
		this.getDao().getUniquePropertyValidator().setRepository(this.partyLevelRepository);

	}

	@Override
	protected IDao<String, PartyLevelPo> getInternalDao() {
		return this.partyLevelDao;
	}

	@Override
	protected IQueryDao<String, PartyLevelPo> getInternalQueryDao() {
		return this.partyLevelQueryDao;
	}

	public String getInternalCacheName() {
		return "ibps.level";
	}
	
	
}
