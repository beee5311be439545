/*
 * Shows news titles in a GridView inside a PullToRefreshView and acts as that view's reset and
 * action listener. onCreateView either reuses SecretApplication.newsTitleList when newsListTag is
 * "back" or starts LoadInitialNewsTask. A reset starts LoadNewerNewsTask and an action starts
 * LoadOlderNewsTask. The package-private fields are the state that those tasks and the click
 * listeners read and change: news is the list each adapter wraps, and adapter stays null until the
 * reuse path or the initial load sets it.
 */
package cn.com.veltavia.renrotec.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.adapter.NewsTitleAdapter;
import cn.com.veltavia.renrotec.bean.NewsResponseTitle;
import cn.com.veltavia.renrotec.guide.GuideDialogManager;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends Fragment implements ActionListener,
		ResetListener {

	/**
	 * Replaced in onCreateView by the shared list when reusing; otherwise it is the empty list
	 * from onCreate, which LoadInitialNewsTask fills.
	 */
	List<NewsResponseTitle> news;
	/**
	 * Null until set; LoadNewerNewsTask and LoadOlderNewsTask call notifyDataSetChanged on it, so
	 * it must be set before they finish.
	 */
	NewsTitleAdapter adapter;
	GridView gridView;
	PullToRefreshView refreshView;
	private ImageButton backButton;
	FragmentActivity activity;
	LinearLayout progressBar;
	private String tag;
	NewsContentFragment contentFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		news = new ArrayList<NewsResponseTitle>();
		Log.i("NewsListFragment", "onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("NewsListFragment", "onCreateView");
		View view = inflater.inflate(R.layout.activity_news_list, null);
		refreshView = (PullToRefreshView) view
				.findViewById(R.id.main_pull_refresh_view);
		gridView = (GridView) view.findViewById(R.id.gridview);
		refreshView.setOnResetListener((ResetListener) this);
		refreshView.setOnActionListener((ActionListener) this);
		progressBar = (LinearLayout) view.findViewById(R.id.pb);

		backButton = (ImageButton) view.findViewById(R.id.activity_news_list_back);
		tag = SecretApplication.newsListTag;
		if (!TextUtils.isEmpty(tag)) {
			Log.i("NewsListFragment", "tag:" + tag);
		}
		// The list is reused only when SecretApplication.newsListTag is "back" and
		// SecretApplication.newsTitleList holds at least one item.
		if (!TextUtils.isEmpty(tag)
				&& tag.equals("back")
				&& SecretApplication.newsTitleList != null
				&& SecretApplication.newsTitleList.size() > 0) {
			Log.i("NewsListFragment", "listNews不为空");
			// This assigns the same list object, not a copy, so later loads change
			// SecretApplication.newsTitleList too.
			news = SecretApplication.newsTitleList;
			adapter = new NewsTitleAdapter(getActivity(), news);
			gridView.setAdapter(adapter); // 设置适配器
			gridView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {
			Log.i("NewsListFragment", "listNews为空");
			// The progress bar stays visible until this task's onPostExecute hides it.
			new LoadInitialNewsTask(NewsListFragment.this).execute();
		}

		backButton.setOnClickListener(new NewsListBackListener(this));
		gridView.setOnItemClickListener(new NewsItemClickListener(this));
		return view;
	}

	@Override
	public void onAction() {
		// Each request starts a fresh task, since an AsyncTask instance can be executed only once.
		new LoadOlderNewsTask(this).execute();
	}

	@Override
	public void onReset() {
		new LoadNewerNewsTask(this).execute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The key is the class's toString(), which is "class " followed by the fully qualified
		// name.
		GuideDialogManager.showOnce(getActivity(),
				NewsListFragment.class.toString());
	}

}
