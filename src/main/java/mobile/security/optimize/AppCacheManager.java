/*
 * Lazily creates one shared manager whose methods pass straight through to an AppCacheApi built
 * from the first context given. Through it, callers list apps with cache, sum their sizes, and
 * clear cache for one or many packages.
 */
package mobile.security.optimize;

import android.content.Context;

import java.util.ArrayList;

import mobile.security.optimize.api.AppCacheApi;
import mobile.security.optimize.api.MobileSpeedEntry;

public class AppCacheManager {
	
	private static AppCacheManager cacheManager = null;
	private AppCacheApi api;
	
	private AppCacheManager (Context content){
         
		 api = new AppCacheApi(content);
	}
	
	/**
	 * Only the first call constructs the instance; later calls return it whatever context they
	 * pass.
	 */
	public static AppCacheManager getInstance(Context content){
		if(cacheManager==null){
			cacheManager = new AppCacheManager(content);
		}
		return cacheManager;
	}
	
	/**
	  * 清除所有缓存
	  * @param lists 所有APP集合
	  * @return 返回清除了多少垃圾
	  */
	public String clearAllAppCache( ArrayList<MobileSpeedEntry> lists){
		// The returned string is the formatted total of cache cleared, not a count of apps.
		return api.clearAllAppCache(lists);
	}
	
	/**
	 * 清除某一软件的缓存
	 * @param packageName 软件包名
	 * @return 是否清除成功，1成功  0失败
	 */
	public int clearCache(String packageName){
		return api.clearCache(packageName);
	}
	
	/**
	 * 获取有缓存数据的app列表
	 * @return ArrayList<MobileSpeedEntry>
	 */
	public ArrayList<MobileSpeedEntry> getCacheAppList(){
		return api.getCacheAppList();
	}
	
	/**
	  * 获取所有app总缓存大小
	  * @param lists 所有APP集合
	  * @return 返回缓存大小
	  */
	public String getTotalAppCache( ArrayList<MobileSpeedEntry> lists){
		return api.getTotalAppCache(lists);
	}
}
