/*
 * Lazily creates one shared manager that forwards boot-receiver listing, toggling and counting to
 * an AppAutoBootApi built from the first context passed to getInstance. Each method returns the
 * API's result unchanged, so state such as the open count lives in that API object.
 */
package mobile.security.optimize;

import android.content.Context;

import java.util.ArrayList;

import mobile.security.optimize.api.AppAutoBootApi;
import mobile.security.optimize.api.MobileSpeedEntry;

/**
 *<pre>
 *<b>描述：</b>
 *     开机启动项管理
 *</pre>
 */
public class AppBootManager {

	/**
	 * Held for the process lifetime; contexts given to later getInstance calls are ignored.
	 */
	private static AppBootManager bootManager = null;
	private AppAutoBootApi api;
	
	private AppBootManager (Context context){
		this.api = new AppAutoBootApi(context);
	}
	
	public static AppBootManager getInstance(Context content){

		if(bootManager==null){
			bootManager = new AppBootManager(content);
		}
		return bootManager;
	}
	
	/**
	 * 一键管理，关闭所有自启动项。
	 */
	public ArrayList<MobileSpeedEntry> closeAllBootRunApp(ArrayList<MobileSpeedEntry> lists){
		
		return api.closeAllBootRunApp(lists);
	}
	
	/**
	 * 关闭/打开某启动项。<br>
	 * @param entry 启动项。
	 * @param enableAuboot 是否启用自启动。
	 */
	public int closeOneBootRunApp(MobileSpeedEntry entry,int enableAuboot){
		
		return api.closeOneBootRunApp(entry, enableAuboot);
	}
	
	/**
	 * 获取所有带开机自启动功能的程序列表。
	 */
	public ArrayList<MobileSpeedEntry> getAutoBootList(){
		
		return api.getAutoBootList();
	}
	
	/**
	 * 获取打开自启动程序的个数。
	 */
	public int getOpenBootCount(){
		
		return api.getOpenBootCount();
	}
}
