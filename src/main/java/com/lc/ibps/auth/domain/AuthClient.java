/*
 * Handles approval, rejection, secret reset and expiry renewal for client connection records. Like
 * the grant domain, single-row audit and reject act on the row set through setData, and the batch
 * forms load each id and set it first. Both batch forms, and the single-row reject, can also apply
 * a new expiry time. renewalSystemExpriedTime looks up the client named by a property and pushes
 * its expiry forward by one year once that expiry has passed.
 */
package com.lc.ibps.auth.domain;

import cn.hutool.core.date.DateUtil;

import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.dao.AuthClientDao;
import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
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
 * 对象功能:系统平台连接信息 领域方法对象
 */
@Service
@Scope("prototype")
public class AuthClient extends AbstractDomain<String, AuthClientPo> {

	/**
	 * Reason text stored on every approved client; rejection uses the caller's reason.
	 */
	private static final String cause = "审核通过！";

	@Resource
	private AuthClientDao authClientDao;
	@Resource
	private AuthClientQueryDao authClientQueryDao;
	@Resource
	@Lazy
	private AuthClientRepository authClientRepository;

	@Override
	protected void init() {
	}

	@Override
	protected IQueryDao<String, AuthClientPo> getInternalQueryDao() {
		return authClientQueryDao;
	}

	@Override
	protected IDao<String, AuthClientPo> getInternalDao() {
		return authClientDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	/**
	 * 审核通过
	 * 
	 * @param currentUserId
	 *            当前登录用户
	 * @return 返回创建方Id
	 */
	public String audit(String currentUserId) {
		AuthClientPo po = getData();
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		// 文件状态不是待审核的文件不能审核
		if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException("第三方接入申请状态不是待审核，不能审核！");
		}
		po.setStatus(ClientStatus.EFFECT.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		this.update();
		return po.getCreateBy();
	}

	/**
	 * 审核通过
	 * 
	 * @param ids
	 *            文件ids集合
	 * @param currentUserId
	 *            当前登录人ID
	 * @return 返回创建方Id集合
	 */
	public List<String> audit(String currentUserId, String[] ids, Date expireTime) {
		if (BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<String>();
		String uid = null;
		AuthClientPo po = null;
		for (String id : ids) {
			po = authClientRepository.get(id);
			// An id with no client is skipped.
			if (BeanUtils.isEmpty(po)) {
				continue;
			}
			// The new expiry is set before audit, so the same update that approves the row also
			// writes it.
			if (BeanUtils.isNotEmpty(expireTime)) {
				po.setExpireTime(expireTime);
			}
			this.setData(po);
			// A row that is not pending throws here and stops the loop for all remaining ids.
			uid = audit(currentUserId);
			if (StringUtil.isNotEmpty(uid)) {
				uids.add(uid);
			}
		}
		return uids;
	}

	/**
	 * 驳回
	 * 
	 * @param currentUserId
	 *            当前登录用户
	 * @param cause
	 *            原因
	 * @return 返回创建方Id
	 */
	public String reject(String currentUserId, String cause, Date expireTime) {
		AuthClientPo po = getData();
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		// 文件状态不是待审核的文件不能审核
		if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException("第三方接入申请状态不是待审核，不能审核！");
		}
		po.setStatus(ClientStatus.NOPASS.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		// A null expiry leaves the stored one unchanged.
		if (BeanUtils.isNotEmpty(expireTime)) {
			po.setExpireTime(expireTime);
		}
		update();
		return po.getCreateBy();
	}

	/**
	 * 驳回
	 * 
	 * @param ids
	 *            文件Ids集合
	 * @param currentUserId
	 *            当前登录用户
	 * @param cause
	 *            原因
	 * @return 返回创建方Id集合
	 */
	public List<String> reject(String currentUserId, String[] ids, String cause, Date expireTime) {
		if (BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<String>();
		String uid = null;
		AuthClientPo po = null;
		for (String id : ids) {
			po = authClientRepository.get(id);
			// Unlike the batch audit, this loop does not skip missing rows; a null row makes
			// reject return null, so that id adds nothing.
			this.setData(po);
			uid = reject(currentUserId, cause, expireTime);
			if (StringUtil.isNotEmpty(uid)) {
				uids.add(uid);
			}
		}
		return uids;
	}

	/**
	 * 重置密钥
	 * 
	 * @param id
	 */
	public void reset(String id, String clientSecret) {
		// An unknown id is silently ignored, and no secret is stored.
		AuthClientPo po = authClientRepository.get(id);
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		po.setClientSecret(clientSecret);
		this.setData(po);
		this.update();
	}

	/**
	 * 延长系统平台的连接的有效期限 1年
	 */
	public void renewalSystemExpriedTime() {
		// The client to renew is found by the identifier from properties, defaulting to "ibps".
		String clientKey = AppUtil.getProperty("auth.client.system.identify", "ibps");
		AuthClientPo po = authClientRepository.getByClientId(clientKey);
		Date now = new Date();
		// A positive result means now is after the expiry; a missing client yields 0, so nothing
		// is renewed.
		int result = BeanUtils.isNotEmpty(po) ? DateUtil.compare(now, po.getExpireTime()) : 0;
		if (BeanUtils.isNotEmpty(po) && result > 0) {
			// The year is added to the old expiry, not to now: a client that expired two months
			// ago becomes valid for about ten more months.
			po.setExpireTime(com.lc.ibps.base.core.util.time.DateUtil.addYears(po.getExpireTime(), 1));
			this.setData(po);
			update();
		}
	}
}
