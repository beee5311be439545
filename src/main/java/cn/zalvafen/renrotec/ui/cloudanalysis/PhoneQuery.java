/*
 * Sends one lookup or report to CloudService on behalf of a QueryResultListener. Both send methods
 * first call listener.buildRequest synchronously and do nothing if it returns null; otherwise they
 * read PhoneNo from it. sendPhoneQuery passes that number with queryType to checkFriendStatus and
 * hands the reply to PhoneQueryCallback. sendSpamReport wraps the number with subType in a
 * QueryRequest for reportSpam and uses TypedQueryCallback. On a parsable reply, each callback
 * stores the Message-body array in resultItems and calls listener.onQueryResult.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.content.Context;

import renrotec.CloudService;
import renrotec.QueryRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhoneQuery {
	/**
	 * 号码信息查询类型
	 */
	public final static int PHONE_BASIC_INFO = 57;

	/**
	 * 上报号码类型
	 */
	public final static int REPORT_OFFENSIVE = 39;

	private QueryRequest request;

	private Context context;

	private int queryType;

	private int subType;

	/**
	 * Package-private so the callbacks can deliver results to it.
	 */
	QueryResultListener listener;

	private JSONObject requestParams = null;

	JSONArray resultItems = null;



	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param listener
	 *            查询结果回调接口
	 * @param queryType
	 *            查询类型
	 */
	public PhoneQuery(Context context, QueryResultListener listener, int queryType) {
		// This constructor leaves subType at 0. Only sendSpamReport reads subType.
		this.context = context;
		this.listener = listener;
		this.queryType = queryType;
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param listener
	 *            查询结果回调接口
	 * @param queryType
	 *            查询类型
	 * @param subType
	 *            查询子类型
	 */
	public PhoneQuery(Context context, QueryResultListener listener, int queryType, int subType) {
		this.context = context;
		this.listener = listener;
		this.queryType = queryType;
		this.subType = subType;
	}

	public void sendSpamReport() {
		requestParams = listener.buildRequest();
		if (requestParams != null) {
			try {
				String phoneNum = requestParams.getString("PhoneNo");

				request = new QueryRequest(phoneNum, subType, null);

				// 上报号码
				CloudService.getInstance(context).reportSpam(context, request, new TypedQueryCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	public void sendPhoneQuery() {
		
		requestParams = listener.buildRequest();

		if (requestParams != null) {
			try {
				String phoneNum = requestParams.getString("PhoneNo");
				// 查询号码信息
				CloudService.getInstance(context).checkFriendStatus(context, phoneNum, this.queryType, new PhoneQueryCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}



}
