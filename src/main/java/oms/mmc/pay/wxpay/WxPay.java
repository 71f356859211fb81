/*
 * Static helpers for the WeChat payment flow. buildOrderContent assembles the order JSON sent
 * before paying. handleOrder takes the server's signed reply, checks the signature, decodes the
 * Base64 order, records the order id and starts the pay request through the given requester.
 * createWXAPI builds the IWXAPI used by the result activity.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;

import oms.mmc.R;
import oms.mmc.util.DebugLog;
import oms.mmc.pay.Base64Util;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderContentBuilder;
import oms.mmc.pay.OrderManager;
import oms.mmc.pay.PaySignUtils;
import oms.mmc.pay.util.PayUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPay {
    /**
     * The pay type code is chosen in buildOrderContent: PAY_TYPE_ON when isProductMode is true,
     * otherwise PAY_TYPE_OFF.
     */
    private static final String PAY_TYPE_OFF = "6";
    private static final String PAY_TYPE_ON = "8";
    public static final String LOG_TAG = "Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww";

    public static void handleOrder(Activity activity, WXPayRequester wxPay, String orderInfo, int productId, boolean isTest, List<MMCPayController.OrderIdCallback> callbacks) throws JSONException, IOException {
        // 解析订单json数据
        JSONObject jo = new JSONObject(orderInfo);
        String content = jo.getString("content");
        String sign = jo.getString("sign");
        // The signature is checked on the still-encoded content before anything is decoded.
        boolean isPass = PaySignUtils.verify(content, sign);

        if (!isPass) {
            String errorMsg = "[WXPay] verify error!" + orderInfo;
            DebugLog.e(LOG_TAG, errorMsg);
            // A failed check is thrown as JSONException, so callers handle it together with parse
            // errors.
            throw new JSONException(errorMsg);
        }
        // The decoded content must be JSON holding the string fields orderid and wxcontent;
        // getString throws JSONException if either is missing.
        String content1 = new String(Base64Util.decode(content), "UTF-8");
        String msg = "[WXPay][Normal] 订单内容 ===> " + content1;
        JSONObject norjo = new JSONObject(content1);

        String orderid = norjo.getString("orderid");
        String wxContent = norjo.getString("wxcontent");

        //如果订单为空，直接退出
        if (TextUtils.isEmpty(orderid)) {
            // An empty order id returns silently, with no toast, no recorded order and no pay
            // request.
            return;
        }

        Toast.makeText(activity, R.string.com_velviria_pay_order_get_successed, Toast.LENGTH_SHORT).show();
        String msg2 = "存放微信支付的信息订单号:" + orderid;
        //存放订单
        OrderManager.recordOrder(callbacks, orderid, productId);
        //进入支付流程
        wxPay.sendPayRequest(activity, orderid, wxContent, isTest);
    }

    /**
     * isDebug goes to the factory, and when verifySupport is true the app ID is registered with
     * WeChat; the API object is returned whether or not registration succeeded.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean isDebug, boolean verifySupport) {
        String msg = "[WXPay] 微信支付App ID:" + appId;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId, isDebug);
        if (verifySupport) {
            boolean ret = iwxapi.registerApp(appId);
            String regResult = "[WXPay] 把应用注册到微信结果:" + ret;
        }
        return iwxapi;
    }

    /**
     * 创建支付接口并把应用注册到微信
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        // The short form turns debug off and registration on.
        return createWXAPI(context, appId, false, true);
    }


    /**
     * 支付前创建支付订单的JSON
     */
    public static String buildOrderContent(Activity activity, String payChannel, String orderNum, String amount, MMCPayController.ServiceContent serviceContent, String name, String body, boolean isProductMode, String partnerId, String appId, int productId) {
        String content = serviceContent.toJsonString();
        String ip = PayUtils.getClientIp(activity);
        // The pay type follows isProductMode, and the device id and client IP are read from the
        // activity.
        JSONObject jo = OrderContentBuilder.createOrder("1", orderNum, amount, content, PayUtils.getDeviceId(activity), isProductMode ? PAY_TYPE_ON : PAY_TYPE_OFF, payChannel, ip, "CN", partnerId, appId, productId);
        try {
            // The product name and body are added after the base order is built; if either put
            // fails, the error is logged and the JSON is returned without them.
            jo.put("wx_productname", name);
            jo.put("wx_productcontent", body);
        } catch (JSONException e) {
            //错误消息
            String errorMsg = "[WXPay] getWXOrderContent方法执行出错";
            DebugLog.e(LOG_TAG, errorMsg, e);
        }
        return jo.toString();
    }
}
