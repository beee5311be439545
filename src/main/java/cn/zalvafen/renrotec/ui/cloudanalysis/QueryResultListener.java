package cn.zalvafen.renrotec.ui.cloudanalysis;

import org.json.JSONObject;

/**
 * Supplies the data for a cloud query and receives its result.
 */
public interface QueryResultListener {
	void onQueryResult(boolean empty, JSONObject data);
	/**
	 * Called to get the data that the cloud query is built from.
	 */
	JSONObject buildRequest();
}
