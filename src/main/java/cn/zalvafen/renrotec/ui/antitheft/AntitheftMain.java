/*
 * Home screen of the anti-theft feature. onCreate binds the views, builds a fixed four-row menu
 * whose icons and texts come from resources, and wires the open button to
 * AntitheftMainGuideListener. Tapping a row opens AntitheftControl with that row's title as the
 * "title" extra. onResume switches the layout on AntitheftManager.getStatus(). When it is true,
 * the open button is hidden, the status text is shown and a Settings button is added to the title
 * bar. Otherwise the open button is shown and the text and Settings button are hidden.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.support.TabView;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renrotec.AntiTheftAdapter;

public class AntitheftMain extends Activity implements AdapterView.OnItemClickListener {

	private ListView menuList = null;
	private TitleBar titleBar = null;
	private TextView statusText = null;
	private Button openButton = null;
	

	private AntiTheftAdapter menuAdapter = null;
	/**
	 * This same list is handed to the adapter, so a row's position in the ListView is also its
	 * index here. onItemClick relies on that.
	 */
	private List<HashMap<String, Object>> menuItems;

	private AntitheftManager antitheftManager;

	View.OnClickListener backListener = new AntitheftMainCloseListener(this);
	View.OnClickListener settingsListener = new AntitheftMainSettingListener(
			this);

	/**
	 * 初始化菜单
	 */
	private void initMenu() {

		// Each row is a map with the keys "icon" (a Drawable), "title" and "content" (both
		// Strings).
		HashMap<String, Object> deletedItem = new HashMap<String, Object>();
		deletedItem.put("icon",
				getResources().getDrawable(R.drawable.te_antitheft_main_delete));
		deletedItem.put("title",
				getResources().getString(R.string.antitheft_main_deleted_title));
		deletedItem.put("content",
				getResources().getString(R.string.antitheft_main_deleted_content));

		HashMap<String, Object> lockItem = new HashMap<String, Object>();
		lockItem.put("icon",
				getResources().getDrawable(R.drawable.te_antitheft_main_lock));
		lockItem.put("title", getResources()
				.getString(R.string.antitheft_main_lock_title));
		lockItem.put("content",
				getResources().getString(R.string.antitheft_main_lock_content));

		HashMap<String, Object> locateItem = new HashMap<String, Object>();
		locateItem.put("icon",
				getResources()
						.getDrawable(R.drawable.te_antitheft_main_locate));
		locateItem.put("title",
				getResources().getString(R.string.antitheft_main_locate_title));
		locateItem.put("content", getResources()
				.getString(R.string.antitheft_main_locate_content));

		HashMap<String, Object> findItem = new HashMap<String, Object>();
		findItem.put("icon",
				getResources().getDrawable(R.drawable.te_antitheft_main_pwd));
		findItem.put("title",
				getResources().getString(R.string.antitheft_main_find_title));
		findItem.put("content", getResources()
				.getString(R.string.antitheft_main_find_content));

		// The order of the add calls below fixes the row positions 0 to 3. For example, the lock
		// entry is at position 1.
		menuItems = new ArrayList<HashMap<String, Object>>(); 
		menuItems.add(deletedItem);
		menuItems.add(lockItem);
		menuItems.add(locateItem);
		menuItems.add(findItem);
		
		// The adapter needs menuList, which onCreate binds before calling initMenu. Calling
		// initMenu before the findViewById calls would dereference null.
		menuAdapter = new AntiTheftAdapter(this, menuItems);
		menuList.setAdapter(menuAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_antitheft_main);
		menuList = (ListView) findViewById(R.id.item_tab_list);
		titleBar = (TitleBar) findViewById(R.id.tb);
		statusText = (TextView) findViewById(R.id.antithe_content);
		openButton = (Button) findViewById(R.id.antithe_open_btn);

		menuList.setOnItemClickListener(this);
		titleBar.setLeftButtonShow(backListener);

		antitheftManager = AntitheftManager.getInstanse(this);

		// This runs after menuList is bound, because initMenu sets the adapter on it.
		initMenu();

		openButton.setOnClickListener(new AntitheftMainGuideListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, AntitheftControl.class);
		
		// position indexes menuItems directly, so tapping the third row sends the locate entry's
		// title. String.valueOf turns a missing "title" into the text "null" rather than throwing.
		intent.putExtra("title", String.valueOf(menuItems.get(position).get("title")));
		startActivity(intent);
		
	}

	/**
	 * The layout is refreshed on every resume, so returning from the guide or from settings shows
	 * the current anti-theft status.
	 */
	@Override
	protected void onResume() {
		// 防盗已开启时显示说明和设置按钮，未开启时显示开启按钮
		if (antitheftManager.getStatus()) {
			openButton.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(getResources().getString(
					R.string.antitheft_main_open_content));
			titleBar.setRightButtonShow(getString(R.string.Settings),
					settingsListener);
		} else {
			openButton.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.GONE);
			titleBar.setRightButtonHide();
		}
		// This shared static flag is set to true by AntitheftSetting in its onResume and reset to
		// false here each time this screen comes back.
		TabView.isSubActivityBackPressed = false;
		super.onResume();
	}
}
