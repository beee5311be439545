package cn.zalvafen.renrotec.module.pandora.sms;

import android.content.Context;

import cn.zalvafen.renrotec.StringMapHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市天气代码表（StringMapHolder）里的全部城市代码。
 */
class CityCodeTable {

	private static CityCodeTable instance;

	static CityCodeTable getInstance(Context context) {
		if (instance == null) {
			instance = new CityCodeTable();
		}
		return instance;
	}

	/** 每次返回一份新列表，调用方可以清空它 */
	List<String> getCityCodes() {
		return new ArrayList<String>(StringMapHolder.entries.values());
	}
}
