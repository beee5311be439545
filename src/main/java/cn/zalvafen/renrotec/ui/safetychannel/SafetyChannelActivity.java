/*
 * Shows the security news list in an AsynLoadView. onCreate chooses a source: online, it uses a
 * cache file larger than 10 bytes or else asks MessageListLoader to fetch from the web; offline,
 * it uses any existing cache or else shows a prompt. loadNewsFromFile parses the JSON cache into
 * newsList, attaches the adapter and wires the refresh and load-more actions, and on any failure
 * falls back to a web request. removeNewsById drops entries and runs reloadTask on a new thread.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import renrotec.CacheFiles;
import renrotec.CloudService;
import renrotec.TimeDescComparator;

import org.json.JSONArray;

/**
 * 安全通道类
 *
 */
public class SafetyChannelActivity extends Activity {

	protected String TAG = "SafetyChannelActivity";
	/**
	 * Cache file of the news JSON on external storage; its existence and size decide the loading
	 * path in onCreate.
	 */
	protected String cachePath = Environment.getExternalStorageDirectory() + File.separator
			+ "cache" + File.separator + "SecurityNewsUn";

	// 存储新闻信息
	protected LinkedList<HashMap<String, String>> newsList;


	private TitleBar titleBar;// 标题
	protected AsynLoadView listView;// 列表
	protected BaseAdapter adapter;// 适配器

	// 添加暂无记录界面
	protected TextView emptyTextView;
	protected LinearLayout emptyLayout;

	String deletedIds;

	/**
	 * 拼接新闻ID
	 * 
	 * @return
	 */
	final String joinIds() {

		// Joins the IDs in list order, for example "3" and "7" become "3,7". The result is empty
		// for a null or empty list, and a missing ID is appended as the text "null".
		StringBuilder myNewsIds = new StringBuilder();

		if (newsList != null && newsList.size() > 0) {

			for (int i = 0; i < newsList.size(); i++) {

				if (i != 0) {
					myNewsIds.append(",")
							.append(newsList.get(i).get("ID") + "");
				} else {
					myNewsIds.append(newsList.get(i).get("ID") + "");
				}

			}
		}
		return myNewsIds.toString();
	}

	protected void loadNewsFromFile(String path) {
		try {
			InputStream stream = new FileInputStream(path);
			String vJson = CacheFiles.readStreamAsString(stream);
			JSONArray jsonArray = new JSONArray(vJson);

			for (int i = 0; i < jsonArray.length(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();

				// getString throws when a key is missing, which sends the whole load to the
				// web-request fallback below.
				map.put("ID", jsonArray.getJSONObject(i).getString("ID"));
				map.put("Subject", jsonArray.getJSONObject(i)
						.getString("Subject"));
				map.put("Time", jsonArray.getJSONObject(i).getString("Time"));
				map.put("Body", jsonArray.getJSONObject(i).getString("Body"));
				map.put("TitleImgUrl", jsonArray.getJSONObject(i)
					      .getString("TitleImgUrl"));
			    map.put("BodyImgUrl", jsonArray.getJSONObject(i)
					      .getString("BodyImgUrl"));
				 map.put("BodyImgOriginalUrl", jsonArray.getJSONObject(i)
					      .getString("BodyImgOriginalUrl"));

				newsList.add(map);

				// The list is re-sorted with TimeDescComparator after each added item.
				Collections.sort(newsList, new TimeDescComparator());
			}
			adapter = new MessageListAdapter(this, newsList);
			adapter.notifyDataSetChanged();
			// setAdapterWithTime also stamps the last-updated label; the refresh listener set next
			// is what enables pulling.
			listView.setAdapterWithTime(adapter);
			// 添加下拉刷新点击事件
			listView.setOnRefreshListener(new RefreshAction(this));
			//添加查看更多点击事件
			listView.setOnLoadMoreListener(new LoadMoreAction(this));
		} catch (Exception e) {
			e.printStackTrace();
			// Clears any items added before the failure, so the web request does not stack onto a
			// partial list.
			newsList.clear();
			MessageListLoader loader = new MessageListLoader(this,
					SafetyChannelActivity.this, FLAG_FROM_WEB);
			loader.requestMessages();
		}
	}

	// 删除指定id的新闻
	public void removeNewsById(String ids) {
		// A null or empty ids string does nothing, including skipping the reload.
		if (ids != null && !ids.equals("")) {
			if (newsList != null && newsList.size() > 0) {
				// Splits on commas and drops the spaces around them, so " 3 , 7" becomes "3" and
				// "7".
				java.util.List<String> idList = Arrays.asList(ids.trim().split("\\s*,\\s*"));
				for (int i = 0; i < newsList.size(); i++) {
					if (idList.contains(newsList.get(i).get("ID"))) {
						newsList.remove(i);
						// Steps back after a removal so the element that shifted into index i is
						// also checked.
						i--;
					}
				}
			}

			// The reload starts whenever ids is non-empty, even when no item matched.
			new Thread(reloadTask).start();
		}
	}
	
	protected Runnable reloadTask = new MessageUploadRunnable(this);

	/**
	 * 返回事件监听
	 */
	View.OnClickListener leftButtonListener = new ActivityFinishClickListener(
			this);

	/*
	 * 常量定义 0 从后台下载
	 */
	private static final int FLAG_FROM_WEB = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {

			setContentView(R.layout.te_layout_safechannel);

			listView = (AsynLoadView) findViewById(R.id.listView);
			listView.setOnItemClickListener(new MessageItemClickListener(this));

			emptyTextView = (TextView) findViewById(R.id.safechannel_textview);
			emptyLayout = (LinearLayout) findViewById(R.id.safechannel_linearlayout);

			titleBar = (TitleBar) findViewById(R.id.tb);
			// Created before any loading, because loadNewsFromFile and the loaders add to this
			// list.
			newsList = new LinkedList<HashMap<String, String>>();

			// 如果有网络
			if (CloudService.isNetworkAvailable(getApplicationContext())) {
				// 如果文件存在，且大小大于10字节
				File f = new File(cachePath);
				// Online, a cache of 10 bytes or less counts as empty and forces a web request;
				// offline, any existing file is read.
				if (f.exists() && new File(cachePath).length() > 10) {
					loadNewsFromFile(cachePath);
				} else {
					MessageListLoader loader = new MessageListLoader(this,
							SafetyChannelActivity.this, FLAG_FROM_WEB);
					loader.requestMessages();
				}

			} else {
				// 无网，如果本地存在缓存则读缓存
				File f = new File(cachePath);
				if (f.exists()) {
					loadNewsFromFile(cachePath);
					emptyTextView.setVisibility(View.GONE);
				} else {// 如果无网络则弹出提示

					// No network and no cache: the list area is hidden and only the prompt is
					// shown.
					emptyLayout.setVisibility(View.GONE);
					emptyTextView.setVisibility(View.VISIBLE);
					emptyTextView.setText("请您连接网络！");// 设置提示语
				}
			}

			// 绑定标题栏返回键事件
			titleBar.setLeftButtonShow(leftButtonListener);

		} catch (Exception e) {
			// Any setup failure is only printed, which leaves the screen partly built.
			e.printStackTrace();
		}

	}	
}
