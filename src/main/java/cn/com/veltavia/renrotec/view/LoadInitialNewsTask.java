/*
 * Performs the first news load for a NewsListFragment. In the background it serializes a
 * NewsRequestTitle built from "0" and 20 to JSON with Gson, passes it to ServerApi.getNewsList and
 * appends any results to the fragment's news list. On the UI thread it wraps that list in a new
 * NewsTitleAdapter, shows the grid, hides the progress bar and stores the list in
 * SecretApplication.newsTitleList.
 */
package cn.com.veltavia.renrotec.view;

import android.os.AsyncTask;
import android.view.View;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.adapter.NewsTitleAdapter;
import cn.com.veltavia.renrotec.bean.NewsRequestTitle;
import cn.com.veltavia.renrotec.bean.NewsResponseTitle;
import cn.com.veltavia.renrotec.server.ServerApi;

import com.google.gson.Gson;

import java.util.ArrayList;

final class LoadInitialNewsTask extends AsyncTask<Void, Void, Void> {
    final NewsListFragment listFragment;
    LoadInitialNewsTask(NewsListFragment owner) {
        super();
        this.listFragment = owner;
    }

    @Override
    protected void onPostExecute(Void object) {
        super.onPostExecute(object);
        listFragment.adapter = new NewsTitleAdapter(listFragment.getActivity(), listFragment.news);
        listFragment.gridView.setAdapter(listFragment.adapter); // 设置适配器
        listFragment.gridView.setVisibility(View.VISIBLE);
        listFragment.progressBar.setVisibility(View.GONE);
        SecretApplication.newsTitleList = listFragment.news;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        NewsRequestTitle newsRequestTitle = new NewsRequestTitle("0", 20);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(newsRequestTitle);
        ServerApi serverApi = new ServerApi();
        ArrayList<NewsResponseTitle> initialNews = serverApi
                .getNewsList(jsonStr);
        // A null or empty reply leaves the list as it was, yet onPostExecute still installs the
        // adapter and reveals the grid, which then shows nothing.
        if (initialNews != null && initialNews.size() > 0) {
            listFragment.news.addAll(initialNews);
        }

        return null;
    }

}
