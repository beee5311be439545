/*
 * Wraps a list of news title entries. The list stays null until setNewsList is called and is
 * stored as given.
 */
package cn.com.veltavia.renrotec.bean;

import java.util.ArrayList;

public class NewsResponseTitleList {
	private ArrayList<NewsResponseTitle> newsList;

	public ArrayList<NewsResponseTitle> getNewsList() {
		return newsList;
	}

	public void setNewsList(ArrayList<NewsResponseTitle> newsList) {
		this.newsList = newsList;
	}
}
