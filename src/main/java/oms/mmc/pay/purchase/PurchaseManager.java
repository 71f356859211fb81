/*
 * Wraps a billing SDK's shared Purchase object for querying monthly allowances and placing orders.
 * The constructor sets the app credentials and initialises the SDK with a listener. query and
 * order each pass a fresh PurchaseResultListener bound to a paycode and the caller's
 * PurchaseCallback. That listener forwards each SDK event to the callback, and every forward is
 * skipped when the callback is null. A lazily created shared instance with a no-op callback backs
 * an Activity-based query and checkOrder, which answer at once through their callbacks without
 * calling the SDK.
 */
package oms.mmc.pay.purchase;

import oms.mmc.pay.MMCPayController;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.secneo.mmb.Helper;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import oms.mmc.util.StringUtils;
import oms.mmc.util.DebugLog;

/**
 * 时代计费SDK
 * 
 */
public class PurchaseManager {
    /** Purchase对象，成员变量，方便回调 */
	private Purchase purchase;
	/** 上下文 */
	private Context context;
	/** 回调 */
	private PurchaseCallback callback;

	/**
	 * 安装计费SDK
	 * 
	 * @param application
	 */
	public static void install(Application application) {
		// Call this once with the Application before building a PurchaseManager, so the SDK helper
		// is in place before Purchase is used.
		Helper.install(application);
	}

	/**
	 * 实例化-设置参数
	 * 
	 * @param context
	 *            上下文
	 * @param appid
	 *            时代计费-AppId
	 * @param appKey
	 *            时代计费-AppKey
	 */
	public PurchaseManager(Context context, String appid, String appKey,
			PurchaseCallback callback) {
		// This stored context is the one the success listener uses for its Toast, not the context
		// passed to query or order.
		this.context = context;
		this.callback = callback;

		try {
			// The init listener carries a null paycode, so any cancel or result it reports passes
			// null as the paycode.
			purchase = Purchase.getInstance();
			// 加载你的appid和appKey
			purchase.setAppInfo(appid, appKey);
			// 初始化接口
			purchase.init(context, new PurchaseResultListener(null, callback));
		} catch (Exception e) {
			// If setup throws, purchase may stay null, and later calls fail inside their own try
			// blocks instead of here.
			DebugLog.error(e.getMessage(), e);
		}
	}

	/**
	 * 查询本月还可以免费包月几次
	 * 
	 * @param context
	 * @param paycode 时代计费-计费代码
	 */
	public void query(Context context, String paycode, PurchaseCallback callback) {
		try {
			// Failures, including a null purchase, are only logged here, and the callback is not
			// told.
			purchase.query(context, paycode, new PurchaseResultListener(paycode,
					callback));
		} catch (Exception e) {
			DebugLog.error(e.getMessage(), e);
		}
	}

	public Purchase getPurchase() {
		return purchase;
	}

	/**
	 * 包月
	 * 
	 * @param context
	 * @param paycode 时代计费-计费代码
	 * @param orderId
	 */
	public void order(Context context, String paycode, String orderId,
			PurchaseCallback callback) {
		// One unit is ordered, and the boolean passed is false.
		try {
			// 商品的点数为１
			purchase.order(context, orderId, 1, paycode, false,
					new PurchaseResultListener(paycode, callback));
		} catch (Exception e) {
			DebugLog.error(e.getMessage(), e);
			// The exception path reports to the callback passed to this call, with a null message.
			if (callback != null) {
				callback.onPayResult2(paycode, null);
			}
		}
	}

	// 订购结果监听
	private class PurchaseResultListener implements OnPurchaseListener {
		/** 计费代码 */
		private String paycode;
		/** 回调 */
		private PurchaseCallback callback;

		/**
		 * Both values are fixed per request, so results are routed to the callback that started
		 * that query or order.
		 */
		public PurchaseResultListener(String paycode, PurchaseCallback callback) {
			this.paycode = paycode;
			this.callback = callback;
		}

		/**
		 * 查询出错
		 * 
		 * @param code
		 *            错误代码
		 */
		public void Wwwwwwwwwwwwwwwwwwwwwwwwwww(String code) {
			// Passes the SDK's code on as the message.
			if (callback != null) {
				callback.onQueryFailed(code);
			}
		}

		/**
		 * 订购查询成功。
		 * 
		 * @param code
		 *            操作代码
		 * @param info
		 *            付款信息
		 */
		public void Wwwwwwwwwwwwwwwwwwwwwwwwwwww(String code, HashMap<String, Object> info) {
			if (callback != null) {
				callback.onQuerySuccess(code, info);
			}
		}

		/**
		 * 订购失败
		 * 
		 * @param code
		 *            错误代码
		 */
		public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwww(String code) {
			// Failure first reports the code, then signals that payment has finished.
			if (callback != null) {
				callback.onOrderFailed(code);
				callback.onPayFinished();
			}
		}

		/**
		 * 订购成功。
		 * 
		 * @param code
		 *            操作代码
		 * @param info
		 *            付款信息
		 */
		public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String code,
				HashMap<String, Object> info) {
			// The description lookup is guarded on its own, so a failed lookup or Toast never
			// stops the callbacks below.
			try {
				String des = purchase.getDescription(code);
				if (!StringUtils.isEmpty(des)) {
					Toast.makeText(context, des, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				DebugLog.error(e.getMessage(), e);
			}

			// onOrderSucceeded always fires first, and then exactly one of the cancel or result
			// callbacks follows.
			if (callback != null) {
				callback.onOrderSucceeded(code, info);

				// Only these two SDK codes count as cancellation. Any other code, for example
				// "1010000", goes to onPayResult2 with "订购结果：" plus Purchase.getReason of that
				// code.
				if ("1030000".equalsIgnoreCase(code) || "1020000".equalsIgnoreCase(code)) {
					callback.onPayCancelled(paycode);
				} else {
					String text = "订购结果：" + Purchase.getReason(code);
					callback.onPayResult2(paycode, text);
				}
			}
		}

		/**
		 * 通知支付完成
		 */
		public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
			if (callback != null) {
				callback.onPayCompleted();
			}
		}

		/**
		 * 通知支付开始
		 */
		public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
			if (callback != null) {
				callback.onPayStarted();
			}
		}

		/**
		 * 订购开始
		 */
		public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
			if (callback != null) {
				callback.onOrderStarted();
			}
		}

		/**
		 * 通知查询结束
		 */
		public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
			if (callback != null) {
				callback.onQueryFinished();
			}
		}

	}

	/** 空实现的回调 */
	public static class NoOpCallback implements PurchaseCallback {
		/**
		 * Each method does nothing, so the shared instance can receive SDK events without any
		 * listener.
		 */
		@Override
		public void onQuerySuccess(String paycode,
				HashMap<String, Object> orderInfoMap) {
		}

		@Override
		public void onQueryFailed(String message) {
		}

		@Override
		public void onQueryFinished() {
		}

		@Override
		public void onOrderStarted() {
		}

		@Override
		public void onOrderFailed(String message) {
		}

		@Override
		public void onPayStarted() {
		}

		@Override
		public void onOrderSucceeded(String paycode,
				HashMap<String, Object> orderInfoMap) {
		}

		@Override
		public void onPayCompleted() {
		}

		@Override
		public void onPayFinished() {
		}

		@Override
		public void onPayResult2(String code, String message) {
		}

		@Override
		public void onPayFailed2(String message) {
		}

		@Override
		public void onPayCancelled(String message) {
		}
	}

	/** 下单前查询与支付结果校验用的实例（计费 SDK 为占位，按未支付回答） */
	private static PurchaseManager shared;

	/**
	 * The method is synchronized, so callers racing on the first call get one instance. It holds
	 * the application context so no Activity is retained.
	 */
	public static synchronized PurchaseManager getInstance(Context context) {
		if (shared == null) {
			shared = new PurchaseManager(context.getApplicationContext(), "", "", new NoOpCallback());
		}
		return shared;
	}

	public interface BooleanCallback {
		void onBoolean(boolean b);
	}

	/** 本地计费查询：没有已支付的计费点，回答空订单（resultCode 0） */
	public void query(Activity activity, String orderContent, MMCPayController.OrderIdCallback callback) {
		// Replies synchronously with a null order id and result code 0. The activity and
		// orderContent are not read.
		callback.onOrderId(null, 0);
	}

	/** 校验支付结果：计费为占位，一律未支付 */
	public void checkOrder(String orderId, int resultCode, String msg, String statCode, Object extra, BooleanCallback callback) {
		// Always answers false synchronously, whatever the arguments.
		callback.onBoolean(false);
	}
}
