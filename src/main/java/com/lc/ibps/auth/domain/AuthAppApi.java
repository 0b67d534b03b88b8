/*
 * Imports API definitions from a Swagger-style JSON document fetched over HTTP into application
 * and API records. The document's info block gives the app key and title. Each entry under paths
 * becomes an API record unless one with the same derived key already exists. In cover mode, the
 * app's APIs and the app itself are deleted first and then recreated. Grant rows that the grant
 * repository reports as unlinked are removed at the end.
 */
package com.lc.ibps.auth.domain;

import cn.hutool.core.text.StrSpliter;

import com.lc.ibps.auth.constants.ApiImportType;
import com.lc.ibps.auth.constants.ApiScope;
import com.lc.ibps.auth.persistence.dao.AuthAppApiDao;
import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.components.httpclient.http.ApacheHttpClient;

import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.http.Header;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 对象功能:应用接口管理 领域方法对象
 */
@Service
@Scope("prototype")
public class AuthAppApi extends AbstractDomain<String, AuthAppApiPo> {

	@Resource
	private AuthAppApiDao authAppApiDao;
	@Resource
	private AuthAppApiQueryDao authAppApiQueryDao;
	@Resource
	@Lazy
	private AuthApiGrantRepository authApiGrantRepository;
	@Resource
	@Lazy
	private AuthAppRepository authAppRepository;
	
	@Override
	protected void init(){
	}
	
	@Override
	protected IQueryDao<String, AuthAppApiPo> getInternalQueryDao() {
	    return authAppApiQueryDao;
	}

	@Override
	protected IDao<String, AuthAppApiPo> getInternalDao() {
		return authAppApiDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}
	
	/**
	 * 通过项目和修改模式导入api到系统中
	 * @param url 访问地址
	 * @param mode  导入模式
	 * @param headers  头部信息
	 */
	public void importApi(String url, String mode,Header... headers){
		// Any failure of the HTTP call is rethrown as a BaseException, so the default empty object
		// is only a starting value.
		String data = "{}";
		try {
			data = ApacheHttpClient.doGet(url, null, headers);
			getLogger().debug("Swagger data ==> {}", data);
		} catch (Exception e) {
			throw new BaseException("Swagger地址访问失败！", e);
		}

		@SuppressWarnings("unchecked")
		Map<String, Object> apiData = JacksonUtil.getDTO(data, Map.class);
		// A document without a paths key is ignored entirely; nothing is deleted or created.
		if(BeanUtils.isNotEmpty(apiData) && apiData.containsKey("paths")){
			@SuppressWarnings("unchecked")
			Map<String, Object> infoData = (Map<String, Object>) apiData.get("info");
			String title = (String) infoData.get("title");
			getLogger().debug("App name ==> {}", title);
			AuthApp authApp = authAppRepository.newInstance();
			String appId = (String) infoData.get("appId");
			getLogger().debug("App key {}", appId);
			// Cover mode deletes the app's API rows and the app row before the lookup below, so
			// the app and its APIs are rebuilt from this document.
			if(ApiImportType.COVER.getValue().equals(mode)){
				authAppApiDao.deleteByAppKey(appId);
				authApp.deleteByAppKey(appId);
			}
			AuthAppPo appPo = authAppRepository.getByAppKey(appId);
			// The app is created only when its key is not yet stored; when no user is logged in,
			// its creator is set to the literal "-1".
			if(BeanUtils.isEmpty(appPo)){
				appPo = new AuthAppPo();
				appPo.setAppKey(appId);
				appPo.setAppName(title);
				appPo.setAppDesc(title);
				if(StringUtil.isBlank(ContextUtil.getCurrentUserId())){
					appPo.setCreateBy("-1");
				}
				authApp.setData(appPo);
				authApp.create();
				getLogger().debug("Create app {} name {}", appId, title);
			}
			// Call limits come from properties, defaulting to 120 and 60; a non-numeric value
			// makes Long.valueOf throw.
			String limit = AppUtil.getProperty("auth.app.api.limit", "120");
			String testLimit = AppUtil.getProperty("auth.app.api.test.limit", "60");
			@SuppressWarnings("unchecked")
			Map<String, Object> pathsData = (Map<String, Object>) apiData.get("paths");
			Set<String> pathSet = pathsData.keySet();
			for(String path : pathSet){
				// The key is the path's segments joined with underscores and with braces removed,
				// for example "/user/{id}/get" gives "user_id_get".
				String[] pathArray = StrSpliter.splitPathToArray(path);
				String apiKey = StringUtil.join(pathArray, "_");
				apiKey = apiKey.replaceAll("\\{", "").replaceAll("\\}", "");
				String apiName = path;
				@SuppressWarnings("unchecked")
				Map<String, Object> pathMap = (Map<String, Object>) pathsData.get(path);
				Set<String> pathKeySet = pathMap.keySet();
				String submitCtrl ="N";
				// With several HTTP methods under one path, the last one iterated supplies the
				// name and submit-control flag.
				for(String pathKey : pathKeySet){
					@SuppressWarnings("unchecked")
					Map<String, Object> methodMap = (Map<String, Object>) pathMap.get(pathKey);
					apiName = (String) methodMap.get("summary");
					submitCtrl = (String) methodMap.getOrDefault("submitCtrl", "N");
				}
				// Existing APIs are looked up by key alone and are left unchanged, so a rerun in
				// non-cover mode adds only new paths.
				AuthAppApiPo apiPo = authAppApiQueryDao.getByApiKey(apiKey);
				if(BeanUtils.isEmpty(apiPo)){
					apiPo = new AuthAppApiPo();
					apiPo.setAppKey(appId);
					apiPo.setApiKey(apiKey);
					apiPo.setApiUri(path);
					apiPo.setApiName(apiName);
					apiPo.setScope(ApiScope.AUTH.getValue());
					apiPo.setLimit(Long.valueOf(limit));
					apiPo.setTestLimit(Long.valueOf(testLimit));
					apiPo.setApiDesc(apiName);
					apiPo.setSubmitCtrl(submitCtrl);
					if(StringUtil.isBlank(ContextUtil.getCurrentUserId())){
						apiPo.setCreateBy("-1");
					}
					authAppApiDao.create(apiPo);
					getLogger().debug("Create app {} api {} name {} path {}", appId, apiKey, apiName, path);
				}
			}
			//去掉没有关联的数据
			AuthApiGrant authApiGrant = authApiGrantRepository.newInstance();
			authApiGrant.deleteNoLinkData();
		}
	}
}
