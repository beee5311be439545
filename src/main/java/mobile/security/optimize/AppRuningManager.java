package mobile.security.optimize;

import android.content.Context;

import java.util.ArrayList;

import mobile.security.optimize.api.AppRuningClearApi;
import mobile.security.optimize.api.MobileSpeedEntry;

/**
 *<pre>
 *<b>描述：</b>
 *     运行管理
 *</pre>
 */
public class AppRuningManager {
	
	/**
	 * Every public method forwards to this one instance.
	 */
	private static AppRuningManager appRunManager = null;
	private AppRuningClearApi api;
	
	private AppRuningManager (Context context){
		this.api = new AppRuningClearApi(context);
	}
	
	/**
	 * Created lazily once. The context of the first call is kept and later ones are ignored.
	 */
	public static AppRuningManager getInstance(Context content){

		if(appRunManager==null){
			appRunManager = new AppRuningManager(content);
		}
		return appRunManager;
	}
   
	/*
	 * 停止某个软件
	 * @param info
	 * @return 0为停止失败
	 */
	public int stopRunningApp(MobileSpeedEntry info){
		
		return api.stopRunningApp(info);
	}
	
	/**
	 * 获取运行的后台应用程序。
	 *@return 返回运行的后台应用程序列表
	 */
	public ArrayList<MobileSpeedEntry> getRunningApp(){
		return api.getRunningApp();
	}
	
	/**
	 * clear 清理所有进程
	 * @param lists 应用列表，用来获取小图标等
	 * @return 返回清除的大小
	 */
	public String clearAllRunningApp(ArrayList<MobileSpeedEntry> lists){
	
		return api.clearAllRunningApp(lists);
	
	}
	
	/**
	 * 通过shell，停止后台进程
	 * @param lists 应用列表，用来获取小图标等
	 * @return 返回成功停止的后台进程
	 */
	public  ArrayList<MobileSpeedEntry> stopAllAppByShellService(ArrayList<MobileSpeedEntry> lists){
		
		return api.stopAllAppByShellService(lists);
	}
	
	
}
