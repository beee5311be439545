package mobile.security.network;

/**  流量监控回调函数 ***/
public interface INetworkChangeCallBack {
 	
	/**	普通监控时间点 ***/
	void onNormalChanged(NetworkInfoEntity info);
	
	/**	零点流量重置时间点 ***/
	void onDayChanged();
	
	/**	结算日流量重置时间点 ***/
	void onClosingDateReached();
	
}
