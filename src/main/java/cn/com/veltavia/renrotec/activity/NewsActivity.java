/*
 * Hosts a NewsListFragment in the content_frame container and, when destroyed, clears the shared
 * news state held in SecretApplication.
 */
package cn.com.veltavia.renrotec.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.NewsResponseTitle;
import cn.com.veltavia.renrotec.view.NewsListFragment;

import java.util.List;

public class NewsActivity extends FragmentActivity {
	
	private NewsListFragment newsListFragment ;
	private FragmentManager fragmentManager ;
	private FragmentTransaction beginTransaction ;
	private List<NewsResponseTitle> listNews;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_frame);
		
		fragmentManager = getSupportFragmentManager();
		// Adds the fragment only on a fresh start; after recreation the fragment manager restores
		// the existing fragment, and adding again would stack a duplicate.
		if (savedInstanceState == null) {
			newsListFragment = new NewsListFragment();
			
			beginTransaction = fragmentManager.beginTransaction();
			beginTransaction.add(R.id.content_frame, newsListFragment);
			beginTransaction.commit();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("NewsActivity", "onDestroy");
		// Clears the shared newsTitleList in place, so every other holder of that list sees it
		// empty; setting listNews to null afterwards drops only this activity's reference, not the
		// static field.
		listNews = SecretApplication.newsTitleList;
		SecretApplication.newsData = null;
		
		if(listNews!=null){
			listNews.clear();
			listNews=null;
		}
	}

}
