/*
 * Gives callers one entry point for scans: it gathers installed packages, named packages or
 * directory trees and hands each job to a new EScanApi, which matches file MD5 values against the
 * local EScanData table and can follow with a cloud lookup. Pause, continue and cancel work only
 * by writing the static EScanApi.mResult that running scans poll. Directory scans open one
 * database transaction here and pass it down to the recursive walk.
 */
package mobile.security.escaner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobile.security.database.EScanData;
import mobile.security.escaner.api.EScanApi;
import mobile.security.utils.FileUtil;

import renrotec.CacheFiles;

/**
 * 云Core的扫描管理类
 */
public class EScanManager {
	
	private Context context;
	private String tag = "EScanManager";
	
	public EScanManager(Context context){
		this.context = context;
	}

	/**
	 * 开始进行异步云查杀
	 * @param results
	 * @param scanListener
	 * @return 
	 */
	public ArrayList<EScanResultEntity> cloudScan(ArrayList<EScanResultEntity> results,EScanListener scanListener) {
		return new EScanApi(context).cloudScan(results,scanListener);
	}

	/**
	 * 取消扫描
	 */
	public void cancelScan() {
		// The value is set before the lock is taken; every thread waiting on mResult's monitor is
		// then woken, and running loops see CANCELSCAN at their next check.
		EScanApi.mResult.value = EScanApi.CANCELSCAN;
		synchronized (EScanApi.mResult) {
			EScanApi.mResult.notifyAll();
		}
	}

	/**
	 * 继续扫描
	 */
	public void continueScan() {
		EScanApi.mResult.value = EScanApi.CONTINUESCAN;
		synchronized (EScanApi.mResult) {
			EScanApi.mResult.notify();
		}
	}

	/**
	 * 暂停扫描
	 */
	public void pauseScan() {
		// Only writes the shared state; no waiting thread is notified.
		EScanApi.mResult.value = EScanApi.PAUSESCAN;
	}

	/**
	 * 扫描所有已安装应用
	 * @param scanListener 扫描监听
	 * @param cloudScan 是否进行云查杀
	 * @return 返回扫描到的扫描历史实体集合
	 */
	public ArrayList<EScanResultEntity> scanInstalledPackages(EScanListener scanListener,boolean cloudScan) {
		List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
		return new EScanApi(context).scanInstalledPackages(packageInfos,scanListener,cloudScan);
	}

	/**
	 * 扫描指定的包信息并返回扫描结果
	 * @param packageInfos 需要扫描的包信息
	 * @param scanListener 扫描状态监听器
	 * @return 返回扫描到的扫描历史实体集合
	 */
	public ArrayList<EScanResultEntity> scanPackages(List<String> packageInfos, EScanListener scanListener,boolean cloudScan) {
		ArrayList<PackageInfo> packInfos = new ArrayList<PackageInfo>();
		try {
			PackageManager pm = context.getPackageManager();
			int length = packageInfos.size();
			// Names that are not installed are logged and skipped, so the result can be shorter
			// than the input.
			for (int i = 0; i < length; i++) {
				try {
					PackageInfo info = pm.getPackageInfo(packageInfos.get(i), 0);
					packInfos.add(info);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
			//调用扫描安装软件的方法扫描并返回扫描结果
			return new EScanApi(context).scanInstalledPackages(packInfos,scanListener,cloudScan);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only if something outside the per-name lookup throws, such as a null list.
		return null;
	}

	/**
	 *  扫描指定路径下的apk文件
	 * @param paths 扫描路径
	 * @param scanListener 扫描状态监听器
	 * @return 返回扫描到的扫描历史实体集合
	 */
	@SuppressWarnings("resource")
	public ArrayList<EScanResultEntity> scanApks(List<String> paths,
			EScanListener scanListener,boolean cloudScan){
		 ArrayList<EScanResultEntity> resultItems = new ArrayList<EScanResultEntity>();
		 SQLiteDatabase db = null;
		try{
			// Resets the shared state so that a cancel left over from an earlier scan does not
			// stop this one at once.
			EScanApi.mResult.value = EScanApi.CONTINUESCAN;
			scanListener.onScanStarted();
			EScanData database = new EScanData(context);
			db = database.getDatabase();
			// The transaction covers the lookups in getFile; the finally block ends it and closes
			// the database whatever happens.
			db.beginTransaction();
			EScanApi eScanApi = new EScanApi(context);
			if(	CacheFiles.isExternalStorageMounted()){
				// getFile returns at once for anything that is not a visible directory, so each
				// path must name a folder; a path to a single .apk adds nothing.
				for(int i=0;i<paths.size();i++){//循环将列表里的文件扫描出来并插入到返回的结果集合
					File file = new File(paths.get(i));
					eScanApi.getFile(context,file, scanListener, resultItems,db);
				}
			}
			db.setTransactionSuccessful();
			// onScanFinished fires here with the local results and, if the cloud lookup succeeds,
			// again from cloudScan after it updates the same entries in place.
			scanListener.onScanFinished(resultItems);
			if(cloudScan){
				cloudScan(resultItems, scanListener);
			}
		}catch(Exception e){
			// Exceptions are only printed; the caller still gets the results gathered so far.
			e.printStackTrace();
		}finally{
			if(db!=null){
				db.endTransaction();
				db.close();
			}
		}
		return resultItems;
	}

	/**
	 *  扫描SD卡中所有的apk文件
	 * @param scanListener 扫描状态监听器
	 * @param cloudScan 是否进行云查杀
	 * @return 返回扫描到的扫描历史实体集合
	 */
	@SuppressWarnings("resource")
	public ArrayList<EScanResultEntity> scanSdcardApks(EScanListener scanListener,boolean cloudScan){
		ArrayList<EScanResultEntity> resultItems = new ArrayList<EScanResultEntity>();
		SQLiteDatabase db = null;
		try{
			EScanApi.mResult.value = EScanApi.CONTINUESCAN;
			scanListener.onScanStarted();
			EScanData database = new EScanData(context);
			db = database.getDatabase();
			db.beginTransaction();
			File file = new File(FileUtil.getExternalStoragePath()); 
			// When storage is not mounted, the scan still reports finished with an empty list.
			if(	CacheFiles.isExternalStorageMounted()){//判断SDcard是否存在
				EScanApi eScanApi = new EScanApi(context);
				eScanApi.getFile(context,file, scanListener, resultItems,db);//调用递归函数进行扫描所有文件
			}
			db.setTransactionSuccessful();
			scanListener.onScanFinished(resultItems);//扫描结束

			if(cloudScan){
				cloudScan(resultItems, scanListener);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(db!=null){
				db.endTransaction();
				db.close();
			}
		}
		return resultItems;
	}
	
	/**
	 * 将某个风险文件扔进云端
	 * @param resultItem 扫描结果实体
	 * @return 上传成功与否
	 */
	public boolean upRiskFile(EScanResultEntity resultItem){
		EScanApi eScanApi = new EScanApi(context);
		if(resultItem==null){
			Log.i(tag, "upRiskFile 中参数为空");
			return false;
		}else{
			return eScanApi.upRiskFile(resultItem);
		}
	}

}
