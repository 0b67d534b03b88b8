/*
 * Maintains one user's favourite menu resources, each stored as a row keyed by creator and
 * resource id and carrying an sn position. Batch save appends after the sn of the entry
 * getLastByCreateBy returns, batch remove deletes per resource, and both collect the names of
 * rejected entries into one BaseException. Sorting finds an anchor entry and its neighbour through
 * the repository, builds a new order, and writes positions back through stepMove. stepMove goes
 * through updateByResIdCreateBy, so only the sn of each stored row changes. The instance is
 * prototype-scoped and its data is replaced per call, so helper instances come from the
 * repository.
 */
package com.lc.ibps.org.app.domain;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesDao;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppResFavoritesRepository;
import com.lc.ibps.org.app.repository.AppresRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre> 
 * 描述：应用收藏夹 实体
 * </pre>
 */
@Service
@Transactional
@Scope("prototype")
public class AppResFavorites extends AbstractDomain<String,AppResFavoritesPo>{
	@Resource
	private AppResFavoritesDao appResFavoritesDao;
	@Resource
	private AppResFavoritesQueryDao appResFavoritesQueryDao;
	
	/**
	 * Lazy makes Spring inject a proxy that is resolved on first use rather than at construction.
	 */
	@Resource
	@Lazy
	private AppResFavoritesRepository appResFavoritesRepository;
	
	@Resource
	@Lazy
	private AppresRepository appresRepository;
	
	/**
	 * Nothing to set up; data is supplied with setData before each operation.
	 */
	protected void init() {}

	@Override
	protected IQueryDao<String, AppResFavoritesPo> getInternalQueryDao() {
		return appResFavoritesQueryDao;
	}


	@Override
	protected IDao<String, AppResFavoritesPo> getInternalDao() {
		return appResFavoritesDao;
	}
	
	
	@Override
	public String getInternalCacheName(){
		return "ibps.res";
	}
	
	/**
	 * Finds the stored favourite by the current data's creator and resource id, copies only the sn
	 * onto it and updates that row, so the other stored fields are kept. With no match nothing
	 * happens.
	 */
	public void updateByResIdCreateBy(){
		AppResFavoritesPo po = appResFavoritesRepository.getByResIdCreateBy(b().a("currentUserId", getData().getCreateBy())
				.a("resId", getData().getResId()).p());
		if(BeanUtils.isEmpty(po)){
			return;
		}
		po.setSn(getData().getSn());
		this.setData(po);
		this.update();
	}
	/**
	 * Deletes the stored favourite matching the current data's creator and resource id, using its
	 * id; a missing row is ignored.
	 */
	public void removeByResIdCreateBy(){
		AppResFavoritesPo po = appResFavoritesRepository.getByResIdCreateBy(b().a("currentUserId", getData().getCreateBy())
				.a("resId", getData().getResId()).p());
		if(BeanUtils.isEmpty(po)){
			return;
		}
		this.delete(po.getId());
	}
	
	/**
	 * 批量保存收藏夹
	 * @param currentUserId
	 * @param ids
	 */
	public void saveFavorites(String currentUserId,String[] ids){
		if(BeanUtils.isEmpty(ids)){
			throw new BaseException("请选择需要收藏的菜单");
		}
		
		// New entries get positions after this one, and numbering starts at 1 when there is none.
		// For example, last sn 5 and two new ids give sn 6 and 7.
		AppResFavoritesPo lastFavoritesPo= appResFavoritesRepository.getLastByCreateBy(currentUserId);
		int sn = 0;
		if(BeanUtils.isNotEmpty(lastFavoritesPo)){
			sn = lastFavoritesPo.getSn();
		}
		AppResFavoritesPo existingFavoritesPo  = null;
		StringBuilder hasFavoritiesName = new StringBuilder();
		// One domain instance is reused for every create, with its data replaced for each
		// resource.
		AppResFavorites appResFavorites = appResFavoritesRepository.newInstance();
		for (String resId : ids) {
			existingFavoritesPo =  appResFavoritesRepository.getByResIdCreateBy(b().a("currentUserId", currentUserId).a("resId", resId).p());
			if(BeanUtils.isNotEmpty(existingFavoritesPo)){
				hasFavoritiesName.append(loadResName(resId)).append(",");
			}
			// After the first duplicate no further entries are created, but the loop goes on so
			// every duplicate name is collected. Entries before the first duplicate have already
			// gone to create when the exception is thrown.
			if(hasFavoritiesName.length()<=0){
				AppResFavoritesPo favoritesPo = new AppResFavoritesPo();
				favoritesPo.setResId(resId);
				favoritesPo.setCreateBy(currentUserId);
				sn ++;
				favoritesPo.setSn(sn);
				appResFavorites.setData(favoritesPo);
				appResFavorites.create();
			}
		}
		
		// The message lists the duplicate names followed by the notice that they are already
		// favourites.
		if(hasFavoritiesName.length()>0){
			hasFavoritiesName.append("已收藏，无法重复收藏！");
			throw new BaseException(hasFavoritiesName.toString());
		}
	}
	/**
	 * 删除收藏夹
	 * @param currentUserId
	 * @param ids
	 */
	public void removeFavorites(String currentUserId,String[] ids){
		if(BeanUtils.isEmpty(ids)){
			throw new BaseException("请选择需要取消收藏的菜单");
		}
		
		AppResFavoritesPo existingFavoritesPo  = null;
		StringBuilder hasFavoritiesName = new StringBuilder();
		// One shared entity carries the user id, and only its resource id changes on each pass;
		// removeByResIdCreateBy then looks the row up again.
		AppResFavoritesPo favoritesPo = new AppResFavoritesPo();
		favoritesPo.setCreateBy(currentUserId);
		AppResFavorites appResFavorites = appResFavoritesRepository.newInstance();
		for (String resId : ids) {
			existingFavoritesPo =  appResFavoritesRepository.getByResIdCreateBy(b().a("currentUserId", currentUserId).a("resId", resId).p());
			if(BeanUtils.isEmpty(existingFavoritesPo)){
				hasFavoritiesName.append(loadResName(resId)).append(",");
			}
			
			// As in saveFavorites, removal stops after the first resource that is not a favourite,
			// while names keep being collected for the error.
			if(hasFavoritiesName.length()<=0){
				favoritesPo.setResId(resId);
				appResFavorites.setData(favoritesPo);
				appResFavorites.removeByResIdCreateBy();
			}
		}
		
		if(hasFavoritiesName.length()>0){
			hasFavoritiesName.append("未收藏，无法取消收藏！");
			throw new BaseException(hasFavoritiesName.toString());
		}
	}
	
	//加载菜单名字，找不到时返回菜单id
	private String loadResName(String resId){
		// Falls back to the raw resource id so that error messages still name every entry.
		AppresPo po = appresRepository.get(resId);
		return BeanUtils.isEmpty(po)?resId:po.getName();
	}
	
	
	

	/**
	 * sort 类型 up、down、first、last 
	 * 移动当前菜单 ,选择一条或多条移动到指定位置
	 * @param currentUserId
	 * @param sort
	 * @param ids  //当前创建人下的菜单id
	 */
	public void sortFavorites(String currentUserId,String sort,String [] ids){
		if(BeanUtils.isEmpty(ids)){
			throw new BaseException("请选择需要排序的菜单收藏！");
		}
		List<AppResFavoritesPo> leftRightFavoritesList  =null;
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("currentUserId", currentUserId);
		AppResFavoritesPo leftRightFavoritesPo = null;
		String leftRightSqlKey =  null;
		String leftRightCacheSqlKey  = null;
		String direct = null;
		// Up and first anchor on the first selected id and look left; down and last anchor on the
		// last selected id and look right. Any other value is rejected.
		if("up".equalsIgnoreCase(sort) || "first".equalsIgnoreCase(sort) ){
			// 查询第一条菜单收藏
			params.put("resId", ids[0]);
			leftRightSqlKey = "findLeftByCreateBySn";
			leftRightCacheSqlKey  ="findLeftIdsByCreateBySn";
			direct ="第";
		}else  if("down".equalsIgnoreCase(sort) || "last".equalsIgnoreCase(sort) ){
			params.put("resId", ids[ids.length-1]);
			leftRightSqlKey = "findRightByCreateBySn";
			leftRightCacheSqlKey  ="findRightIdsByCreateBySn";
			direct ="最后";
		}else{
			throw new BaseException(sort+",排序类型不支持！");
		}
		AppResFavoritesPo favoritesPo = appResFavoritesRepository.getByResIdCreateBy(params);
		// The map is cleared so the neighbour query sees only the user id and the anchor's sn.
		params.clear();
		params.put("currentUserId", currentUserId);
		params.put("sn", favoritesPo.getSn());
		
		leftRightFavoritesList = appResFavoritesRepository.findLeftRight(leftRightSqlKey, leftRightCacheSqlKey, params);
		// An empty neighbour list means the anchor is already at that end, and the message then
		// says it is already the first or the last entry.
		if(BeanUtils.isEmpty(leftRightFavoritesList)){
			throw new BaseException("已经是"+direct+"一条，无法再移动！");
		}else{
			leftRightFavoritesPo = leftRightFavoritesList.get(0);
			String [] resIdArray = new String [ids.length+1];
			int startSn= 0;
			if("up".equalsIgnoreCase(sort)){ //上一条
				// Example: neighbour X at sn 3 with ids [a,b] gives a=3, b=4, X=5, moving the
				// selection ahead of X.
				startSn = leftRightFavoritesPo.getSn();//与上一条位置起始值一致
				//选中菜单在前，原上一条排到最后
				System.arraycopy(ids, 0, resIdArray, 0, ids.length);
				resIdArray[resIdArray.length-1] =  leftRightFavoritesPo.getResId();
				this.stepMove(currentUserId, resIdArray, startSn);
			}else if ("down".equalsIgnoreCase(sort)){//下一条
				params.clear();
				params.put("currentUserId", currentUserId);
				params.put("resId", ids[0]);
				// The first selected id is looked up again because the anchor above was the last
				// one.
				favoritesPo = appResFavoritesRepository.getByResIdCreateBy(params);
				startSn = favoritesPo.getSn();//与当前一条位置起始值一致
				//原下一条排到最前，选中菜单依次在后
				System.arraycopy(ids, 0, resIdArray, 1, ids.length);
				resIdArray[0] = leftRightFavoritesPo.getResId();
				this.stepMove(currentUserId, resIdArray, startSn);
			}else if("first".equalsIgnoreCase(sort)){ //首条
				// The right-hand query from sn 0 fetches the list named all, and its first sn
				// becomes the start position.
				params.put("sn", 0);
				List<AppResFavoritesPo> all = appResFavoritesRepository.findLeftRight("findRightByCreateBySn",
						"findRightIdsByCreateBySn", params);
				startSn = all.get(0).getSn();
				Set<String> sortResIdSet = new HashSet<String>();
				AppResFavoritesPo updateFavoritesPo = new AppResFavoritesPo();
				// Selected ids take consecutive positions in the given order, then the remaining
				// entries follow in list order, with the set skipping selected ones. Example:
				// p,q,r,s at 1 to 4 with ids [r] give r=1, p=2, q=3, s=4.
				for (String resId : ids) {
					sortResIdSet.add(resId);
					this.stepMove(currentUserId,resId,startSn++,updateFavoritesPo);
				}
				for(AppResFavoritesPo po:all){
					if(sortResIdSet.contains(po.getResId())){
						continue;
					}
					this.stepMove(currentUserId,po.getResId(),startSn++,updateFavoritesPo);
				}
			}else if("last".equalsIgnoreCase(sort)){ //末条
				params.put("sn", 0);
				List<AppResFavoritesPo> all = appResFavoritesRepository.findLeftRight("findRightByCreateBySn",
						"findRightIdsByCreateBySn", params);
				// Numbering runs downward from the last entry's sn.
				startSn = all.get(all.size()-1).getSn();
				Set<String> sortResIdSet = new HashSet<String>();
				AppResFavoritesPo updateFavoritesPo = new AppResFavoritesPo();
				// Selected ids are placed from the end in reverse, which keeps their given order,
				// and the rest fill the positions below. Example: p,q,r,s at 1 to 4 with ids [q]
				// give q=4, s=3, r=2, p=1.
				for(int i = ids.length-1; i>=0;i--){
					sortResIdSet.add(ids[i]);
					this.stepMove(currentUserId,ids[i],startSn--,updateFavoritesPo);
				}
				for(int i = all.size()-1; i>=0;i--){
					if(!sortResIdSet.contains(all.get(i).getResId())){
						this.stepMove(currentUserId,all.get(i).getResId(),startSn--,updateFavoritesPo);
					}
				}
			}
		}	
	}
	
	/**
	 * One carrier entity is reused across calls. Each call sets all three fields before wrapping
	 * it, and updateByResIdCreateBy reads only its key and sn.
	 */
	private void stepMove(String currentUserId,String resId,int startSn,AppResFavoritesPo updateFavoritesPo){
		updateFavoritesPo.setSn(startSn);
		updateFavoritesPo.setResId(resId);
		updateFavoritesPo.setCreateBy(currentUserId);
		appResFavoritesRepository.newInstance(updateFavoritesPo).updateByResIdCreateBy();
	}
	
	//从起始位置起按顺序依次更新各菜单的位置
	private void stepMove(String currentUserId,String [] resIdArray,int startSn){
		// Array order becomes position order: the ids get startSn, startSn+1 and so on in turn.
		AppResFavoritesPo appResFavoritesPo = new AppResFavoritesPo();
		for (String resId : resIdArray) {
			appResFavoritesPo.setSn(startSn++);
			appResFavoritesPo.setResId(resId);
			appResFavoritesPo.setCreateBy(currentUserId);
			appResFavoritesRepository.newInstance(appResFavoritesPo).updateByResIdCreateBy();
		}
	}

}
