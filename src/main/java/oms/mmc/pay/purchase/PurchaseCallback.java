package oms.mmc.pay.purchase;

import java.util.HashMap;

import oms.mmc.pay.PayCallback;

/**
 * 时代计费-数椐返回接口
 * 
 */
public interface PurchaseCallback extends PayCallback {
	// 支付成功，并得到了包月次数
	void onOrderSucceeded(String paycode, HashMap<String, Object> orderInfoMap);
	
	// 获得订购次数数椐错误信息额返回
	void onQueryFailed(String message);
	
	// 获得订购次数查询完毕
	void onQueryFinished();
	
	// 订购开始
	void onOrderStarted();
	
	// 订购失败
	void onOrderFailed(String message);
	
	// 支付开始
	void onPayStarted();
	
	// 获得订购次数数椐返回
	void onQuerySuccess(String paycode, HashMap<String, Object> orderInfoMap);
	
	// 支付完成
	void onPayCompleted();


}
