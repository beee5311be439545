/*
 * Fetches items newer than the head of the list when a NewsListFragment is pulled to reset. The
 * request carries the first item's time and a count of 0, and a non-empty reply is returned as the
 * task result. onPostExecute inserts that reply at the top, refreshes the adapter, calls
 * onResetComplete on the refresh view and stores the list again in SecretApplication.
 */
package cn.com.veltavia.renrotec.view;

import android.os.AsyncTask;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.NewsRequestTitle;
import cn.com.veltavia.renrotec.bean.NewsResponseTitle;
import cn.com.veltavia.renrotec.server.ServerApi;

import com.google.gson.Gson;

import java.util.ArrayList;

final class LoadNewerNewsTask extends AsyncTask<Object, Object, Object> {
	final NewsListFragment listFragment;

	LoadNewerNewsTask(NewsListFragment owner) {
		super();
		this.listFragment = owner;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// An empty list sends an empty time string.
		String time = listFragment.news != null && listFragment.news.size() > 0 ? listFragment.news.get(0).getTime() : "";
		NewsRequestTitle newsRequestTitle = new NewsRequestTitle(time, 0);
		Gson gson = new Gson();
		String jsonStr = gson.toJson(newsRequestTitle);
		ServerApi serverApi = new ServerApi();
		ArrayList<NewsResponseTitle> loadedNews = serverApi
				.getNewsList(jsonStr);
		if (loadedNews != null && loadedNews.size() > 0) {
			return loadedNews;
		}
		
		return null;
	}
	@Override
	protected final void onPreExecute() {
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null) {
			@SuppressWarnings("unchecked")
			ArrayList<NewsResponseTitle> loadedNews = (ArrayList<NewsResponseTitle>) result;
			// Inserting item i at index i keeps the reply's order above the old items: news [C, D]
			// with a reply [A, B] becomes [A, B, C, D].
			for (int i = 0; i < loadedNews.size(); i++) {
				listFragment.news.add(i, loadedNews.get(i));
			}
		}
		// This runs even with no result, so the reset is completed every time; adapter must
		// already have been set by the initial load or by the reuse path.
		listFragment.adapter.notifyDataSetChanged();
		listFragment.refreshView.onResetComplete();
		SecretApplication.newsTitleList = listFragment.news;
	}
}
