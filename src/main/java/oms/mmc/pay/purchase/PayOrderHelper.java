package oms.mmc.pay.purchase;

import android.app.Activity;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderManager;
import oms.mmc.pay.util.AppInfoUtils;
import org.json.JSONObject;

/**
 * 时代计费-订单
 * 
 */
public class PayOrderHelper {

	/** 支付方式：时代计费 */
	public static final String PAY_TYPE = "3";

	/**
	 * 生成时代计费付费订单字符串
	 * 
	 * @param activity
	 *            上下文
	 * @param userId
	 *            网站用户Id
	 * @param goodId
	 *            商品Id
	 * @param activeId
	 *            活动Id
	 * @param serviceContent
	 *            业务内容，1〉动作名称，2〉业务内容Id，3〉付款用户名，4〉付款用户Id
	 * @param notifyUrl
	 *            网络地址
	 * @return 付款订单
	 */
	public static String buildPayOrder(Activity activity, String userId,
			String goodId, String activeId,
			MMCPayController.ServiceContent serviceContent, String notifyUrl) {
		// Both values are read from the activity, so the order is tied to the app that builds it.
		String appId = AppInfoUtils.getAppId(activity);
		String payCallbackSign = AppInfoUtils.getPayCallbackSign(activity);

		// Pay type "3" marks this as a 时代计费 order; the service content is serialized to JSON
		// before it goes into the order.
		JSONObject orderHelper = OrderManager
				.getOrderContentJsonObject("1", goodId, activeId,
						serviceContent.toJsonString(), payCallbackSign,
						PAY_TYPE, userId, appId, "CN", notifyUrl, null, 1);
		// The caller gets the order as a string, not the OrderManager object.
		return orderHelper.toString();
	}

}
