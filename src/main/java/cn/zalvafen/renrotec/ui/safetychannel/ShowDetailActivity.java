/*
 * Shows one news item taken from intent extras, and only for the action "showSafeDetail"; any
 * other intent finishes at once. The subject and time go to text views, the HTML body to a
 * CustomWebView, and a non-empty BodyImgUrl is loaded by ImageLoadTask into the content image.
 * Back, when the isMain extra is true, opens SafetyChannelManager with isSafetyChannel set and
 * closes this screen. onDestroy drops the view and data references.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBarNew;

import com.generic.ui.widgets.CustomWebView;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 安全通道详细信息类
 * 
 * 
 */
public class ShowDetailActivity extends Activity{
	
	private CustomWebView webView;// 信息
	private TextView subjectView;// 标题
	private TextView dateView;// 日期
	private ImageView contentImageView;
	private TitleBarNew titleBar;// 标题栏
	/**
	 * Set only when the intent action matches; it passes the image view and loading bar to
	 * ImageLoadTask.
	 */
	SafetyChannelViewHolder imageHolder = null;
	/**
	 * A one-entry list holding this item's image URLs, passed to ImageLoadTask as index 0.
	 */
	private LinkedList<HashMap<String,String>> newsList = null;
	private boolean isMain = false;
	
	/**
	 * When isMain is true, back starts SafetyChannelManager and finishes this screen instead of
	 * popping back.
	 */
	public void onBackPressed() {
		if(isMain)
		{
			Intent intent = new Intent();
			intent.setClass(this, SafetyChannelManager.class); 
			intent.putExtra("isSafetyChannel", true);
			this.startActivity(intent);
			ShowDetailActivity.this.finish();
		}
		else
			super.onBackPressed();
	}
	// 退出点击监听
	View.OnClickListener backClickListener = new DetailCloseClickListener(this);
	View.OnLongClickListener longClickListener = new DetailLongClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_safe_channel_detail);
		webView = ((CustomWebView) findViewById(R.id.content));
		titleBar = ((TitleBarNew) findViewById(R.id.tb));
		titleBar.setLeftButtonShowAndClick(0, backClickListener);

		subjectView = (TextView) findViewById(R.id.subject);
		dateView = (TextView) findViewById(R.id.date);
		contentImageView = (ImageView) findViewById(R.id.contentImg);

		Intent intent = getIntent();
		if (intent.getAction() != null
				&& intent.getAction().equals("showSafeDetail")) {// 如果操作已定义，则设置相关属性
			imageHolder = new SafetyChannelViewHolder();
			imageHolder.contentImage = contentImageView;
			imageHolder.loadingBar = (ProgressBar) findViewById(R.id.contentPrsBar);
			isMain = intent.getBooleanExtra("isMain", false);
			String subjectStr = intent.getStringExtra("Subject".trim());
			subjectView.setText(subjectStr);// 标题
			String dateStr = intent.getStringExtra("Time");
			dateView.setText(dateStr);// 时间
			String contentStr = intent.getStringExtra("Body");// 内容
			// The body is HTML text loaded as UTF-8 with an about:blank base URL and no history
			// URL.
			webView.loadDataWithBaseURL("about:blank", contentStr,
					"text/html", "utf-8", null);
			webView.setOnLongClickListener(longClickListener);
			webView.setBackgroundColor(getResources().getColor(R.color.virus_background_color));
			
			String contentImgUrl = intent.getStringExtra("BodyImgUrl");
			newsList = new LinkedList<HashMap<String,String>>();
			HashMap<String, String> map = new HashMap<String,String>();
			map.put("BodyImgUrl", intent.getStringExtra("BodyImgUrl"));
			map.put("BodyImgOriginalUrl", intent.getStringExtra("BodyImgOriginalUrl"));
			newsList.add(map);		
			// No image task runs for a null or empty image URL, so the loading bar is left as laid
			// out.
			if(contentImgUrl != null && !contentImgUrl.equals(""))
				new ImageLoadTask(imageHolder,0,this,
					"contentImg",newsList).execute(contentImgUrl);
		} else {// 如果操作未定义，则关闭当前页面
			finish();
		}
	}
	
	@Override
    protected void onDestroy() {
		webView = null;
		subjectView = null;
		dateView = null;
		contentImageView = null;
		imageHolder = null;
		newsList = null;
		super.onDestroy();
	}
}
