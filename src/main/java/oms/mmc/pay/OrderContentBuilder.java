/*
 * Packs twelve order fields into a flat JSONObject under fixed lowercase keys for the
 * order-content request. Every value passes through as given, and productId is stored as a number.
 */
package oms.mmc.pay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信等渠道的下单内容（JSON）。
 */
public class OrderContentBuilder {
    public static JSONObject createOrder(String terminalType, String orderNum, String amount, String serviceContent,
                                         String deviceSn, String payType, String payChannel, String ip,
                                         String countryCode, String partnerId, String appId, int productId) {
        JSONObject jo = new JSONObject();
        try {
            // org.json removes a key when put gets a null value, so any null argument leaves that
            // key out instead of storing null.
            jo.put("terminaltype", terminalType);
            jo.put("ordernum", orderNum);
            jo.put("amount", amount);
            jo.put("servicecontent", serviceContent);
            jo.put("devicesn", deviceSn);
            jo.put("paytype", payType);
            // The payChannel argument is stored under "channel", not under a key named after the
            // parameter.
            jo.put("channel", payChannel);
            jo.put("ip", ip);
            jo.put("countrycode", countryCode);
            jo.put("partnerid", partnerId);
            jo.put("appid", appId);
            jo.put("productid", productId);
        } catch (JSONException e) {
            // constant keys; put only fails on NaN numbers
        }
        return jo;
    }
}
