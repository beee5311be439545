package renrotec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 流量数据SharedPreferences操作类
 * 以键值对（uid : txBytes + "/" + rxBytes）保存每个应用的流量使用情况，
 * 以及作为基准的最后一次记录（存入start_record_prefs中）。
 *
 */
@SuppressLint("UseSparseArrays")
public class TrafficRecordStore {
	private Context mContext = null;
	private static TrafficRecordStore instance;
	// 存储每个应用的流量使用情况
	private SharedPreferences file_prefs;
	// 存储每个应用的流量使用情况的最后一次记录作为基准
	private SharedPreferences start_record_prefs;

	private TrafficRecordStore(Context context) {
		super();
		// Usage and baselines live in separate files, so clearing baselines leaves usage untouched.
		file_prefs = context.getSharedPreferences("app_traffic_file_name", Context.MODE_PRIVATE);
		start_record_prefs = context.getSharedPreferences("app_last_record_start_file_name", Context.MODE_PRIVATE);
		mContext = context;
	}

	/**
	 * 单例模式
	 * 
	 * @param context
	 *            上下文
	 * @return 单例对象
	 */
	public static TrafficRecordStore getInstance(Context context) {
		if (instance == null) {
			if (context == null)
				throw new IllegalArgumentException(
						"The argument context can't be null!!!");
			instance = new TrafficRecordStore(context);
		}
		return instance;
	}

	/**
	 * 清空上次记录的流量数据
	 */
	public void clearLastRecords(){
		// Removes every baseline. Usage saved by saveTraffic is kept.
		start_record_prefs.edit().clear().commit();
	}
	
	/**
	 * 移除最后一次记录的某个应用流量使用情况
	 * @param uid 应用id
	 */
	public void removeLastRecord(int uid) {
		start_record_prefs.edit().remove(String.valueOf(uid)).commit();
	}
	
	/**
	 * 保存最后一次记录的某个应用流量使用情况
	 * @param uid 应用id
	 * @param txBytes 发送流量
	 * @param rxBytes 接收流量
	 */
	public void saveLastRecord(int uid, long txBytes, long rxBytes) {
		// Stored as text keyed by uid. For example, uid 10050 with tx 2048 and rx 512 is stored as
		// key "10050" with value "2048/512". commit writes before returning.
		start_record_prefs.edit().putString(String.valueOf(uid), txBytes + "/" + rxBytes).commit();
	}
	
	/**
	 * 根据应用程序uid获取其上次记录的流量使用情况
	 * @param uid 应用程序uid
	 * @return 对应应用程序流量使用情况
	 */
	public String getLastRecord(int uid) {
		// Returns "0/0" when no baseline is saved, in the same tx/rx form, so callers can always
		// split on "/".
		return start_record_prefs.getString(String.valueOf(uid),"0/0");
	}
	
	/**
	 * 保存某个应用流量使用情况
	 * @param uid 应用id
	 * @param txBytes 发送流量
	 * @param rxBytes 接收流量
	 */
	public void saveTraffic(int uid, long txBytes, long rxBytes) {
		// Overwrites any earlier value for this uid. Same "tx/rx" text form as the baselines.
		file_prefs.edit().putString(String.valueOf(uid), txBytes + "/" + rxBytes).commit();
	}
	
	/**
	 * 根据应用程序uid获取其当前的流量使用情况
	 * @param uid 应用程序uid
	 * @return 对应应用程序流量使用情况
	 */
	public String getTraffic(int uid) {
		return file_prefs.getString(String.valueOf(uid),"0/0");
	}

}
