/*
 * Appends older items when a NewsListFragment asks for more. The request carries the last item's
 * time and a count of 20, and the reply is kept in a field rather than returned. onPostExecute
 * appends a non-empty reply, refreshes the adapter, stores the list again in SecretApplication and
 * calls onActionComplete.
 */
package cn.com.veltavia.renrotec.view;

import android.os.AsyncTask;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.NewsRequestTitle;
import cn.com.veltavia.renrotec.bean.NewsResponseTitle;
import cn.com.veltavia.renrotec.server.ServerApi;

import com.google.gson.Gson;

import java.util.ArrayList;

final class LoadOlderNewsTask extends AsyncTask<Object, Object, Object> {
	final NewsListFragment listFragment;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask runs onPostExecute only after
	 * doInBackground returns, which is what lets the reply pass through this field.
	 */
	private ArrayList<NewsResponseTitle> loadedNews;

	LoadOlderNewsTask(NewsListFragment owner) {
		super();
		this.listFragment = owner;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String time = listFragment.news != null && listFragment.news.size() > 0 ? listFragment.news.get(
				listFragment.news.size() - 1).getTime() : "";
		NewsRequestTitle newsRequestTitle = new NewsRequestTitle(time, 20);
		Gson gson = new Gson();
		String jsonStr = gson.toJson(newsRequestTitle);
		ServerApi serverApi = new ServerApi();
		loadedNews = serverApi.getNewsList(jsonStr);

		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (loadedNews != null && loadedNews.size() > 0) {
			listFragment.news.addAll(loadedNews);
		}
		listFragment.adapter.notifyDataSetChanged();
		SecretApplication.newsTitleList = listFragment.news;
		listFragment.refreshView.onActionComplete();
	}

	@Override
	protected final void onPreExecute() {
	}
}
