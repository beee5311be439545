/*
 * Shows the subscribed safety news list. onCreate clears an update-success flag, requests new
 * messages through SubMessageListLoader at most when the stored month differs from the current one
 * and the network is up, and then shows the cached JSON file or, when none exists, one default
 * item from string resources. loadNewsFromFile replaces the whole list on each read. reloadTask is
 * a SubMessageUploadRunnable tied to this activity.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

import renrotec.CacheFiles;
import renrotec.CloudService;
import renrotec.TimeDescComparator;

import org.json.JSONArray;

/**
 * 子安全通道类
 */
public class SubSafetyChannelActivity extends Activity{
	
	protected String TAG = "SubSafetyChannelActivity";
	/**
	 * Cache file for the subscribed news JSON; its existence decides between cached items and the
	 * default item.
	 */
	protected String cachePath = Environment.getExternalStorageDirectory() + File.separator + "cache" + File.separator + "SubSecurityNewsUn";
	
	//存储新闻信息
	protected LinkedList<HashMap<String, String>> newsList;
	
	protected ListView listView;//列表
	protected SafetyChannelAdapter adapter;//适配器
	
	//添加暂无记录界面
	protected TextView emptyTextView;
	protected LinearLayout emptyLayout;
	
	protected SharedPreferences prefs;
	protected boolean autoRefresh = true;
	/**
	 * Set from the current date in onCreate, then overwritten by loadNewsFromFile with the month
	 * of the last cached item parsed.
	 */
	protected int month;
	protected int day;
	protected int pendingCount;
	String newsIds = null;
	// 最近一次请求返回的原始数据
	String lastResult;
	// 本次请求是否拿到数据
	boolean loadSucceeded;
	
	/**
	 * Builds a single item without an ID and with an empty TitleImgUrl, for when no cache file
	 * exists.
	 */
	private void showDefaultNews()
	{
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("Subject", getString(R.string.Safety_Channel_subject));
		map.put("Time", getString(R.string.Safety_Channel_time));
		map.put("Body", getString(R.string.Safety_Channel_body));
		map.put("TitleImgUrl", "");
		newsList.add(map);
		
		adapter = new SafetyChannelAdapter(SubSafetyChannelActivity.this,newsList);
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);		
	}
	protected void loadNewsFromFile(String path) {
		try {
			InputStream stream = new FileInputStream(path);
			String vJson = CacheFiles.readStreamAsString(stream);
			JSONArray jsonArray = new JSONArray(vJson);			
			newsList.clear();//缓存即整张列表，再次读取时不重复添加
			for (int i = 0; i < jsonArray.length(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("Subject", jsonArray.getJSONObject(i)
						.getString("Subject"));
				map.put("Time", jsonArray.getJSONObject(i).getString("Time"));
				// Characters 5 and 6 of Time are read as the month; non-digits throw
				// NumberFormatException, which stops the loop and leaves the list partly filled.
				month = Integer.parseInt(jsonArray.getJSONObject(i).getString("Time").substring(5, 7));
				map.put("Body", jsonArray.getJSONObject(i).getString("Body"));
				map.put("TitleImgUrl", jsonArray.getJSONObject(i)
						.getString("TitleImgUrl"));
				newsList.add(map);
				Collections.sort(newsList, new TimeDescComparator());
			}
			adapter = new SafetyChannelAdapter(SubSafetyChannelActivity.this,newsList);
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected Runnable reloadTask = new SubMessageUploadRunnable(this);
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.te_layout_sub_safechannel);
        
        SharedPreferences updateSuccess = getSharedPreferences("SubSafeChannel_Is_Update_Success", MODE_PRIVATE);
        // Reset to false each time the screen is created.
        updateSuccess.edit().putBoolean("updateSuccess", false).commit();
        
        try {
            listView = (ListView) findViewById(R.id.listView);
	        
	        //构建暂无记录界面
            emptyTextView = (TextView)findViewById(R.id.safechannel_textview);
            emptyLayout = (LinearLayout)findViewById(R.id.safechannel_linearlayout);
            
            newsList = new LinkedList<HashMap<String, String>>();
            
            //拉取订阅的安全通道信息
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // A four-digit "MMdd" text: the first two digits become month and the last two become
            // day.
            SimpleDateFormat format = new SimpleDateFormat("MMdd");
            String time = format.format(new Date(System.currentTimeMillis()));
            month = Integer.parseInt((time).substring(0, 2));
            day = Integer.parseInt((time).substring(2, 4));
            //判断本月是否需要更新
            if((prefs.getInt("subsafety_month", 0) != month)&&((day >= 5) || !prefs.getBoolean("get_subsafety", false)))
            {
            	//有网络才执行获取List的操作
                if(CloudService.isNetworkAvailable(getApplicationContext()))
                {
                	// Runs only when the stored subsafety_month differs from this month and either
                	// day is at least 5 or get_subsafety is false; with get_subsafety true and day
                	// 3, no request is made until day 5.
                	new SubMessageListLoader(this,SubSafetyChannelActivity.this, 0x0).requestMessages();
                }
            }
            //根据有的缓存显示（默认消息或缓存）
            if(new File(cachePath).exists())
            {
            	loadNewsFromFile(cachePath);
        		emptyTextView.setVisibility(View.GONE);
            }
        	else
        	{
        		// The prompt text is set but the view stays hidden, so only the default item
        		// shows.
        		showDefaultNews();
        		emptyTextView.setVisibility(View.GONE);
        		emptyTextView.setText("请您连接网络！");//设置提示语
        	}       
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }    
}
