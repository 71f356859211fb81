/*
 * Runs AliPayServiceImpl and WxPayServiceImpl under Robolectric and records each result they hand
 * to a PayResultListener as a word in a list, so a test compares the whole sequence. Alipay
 * results arrive later and are polled for. WeChat results come from idling the main looper or from
 * calling onResp on the payment entry activity.
 */
package com.lanvovo.dashi.alipay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanvovo.dashi.service.pay.PayResultListener;
import com.lanvovo.dashi.wxpay.WxPayServiceImpl;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.pay.wxpay.BaseWXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/** The Alipay and WeChat Pay bridges: no payment goes through on this host. */
@RunWith(RobolectricTestRunner.class)
public class PayBridgesTest {

    /**
     * Results in arrival order, compared through toString, e.g. one cancel reads "[cancel]".
     */
    private final List<String> results = new ArrayList<>();

    private final PayResultListener listener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            results.add("paid");
        }

        @Override
        public void onPayCancel() {
            results.add("cancel");
        }

        @Override
        public void onPayFail() {
            results.add("fail");
        }
    };

    /**
     * One order for both bridges: its "parameters" value is itself a JSON string carrying Alipay's
     * signed "string" and the WeChat request fields.
     */
    private static final String ORDER = "{\"parameters\":\"{\\\"string\\\":\\\"app_id=1&biz_content=x&sign=y\\\",\\\"appid\\\":\\\"wx1\\\",\\\"partnerid\\\":\\\"1\\\",\\\"prepayid\\\":\\\"p\\\",\\\"noncestr\\\":\\\"n\\\",\\\"timestamp\\\":\\\"1\\\",\\\"package\\\":\\\"Sign=WXPay\\\",\\\"sign\\\":\\\"s\\\"}\"}";

    /**
     * Polls up to 100 times, idling the main looper and then sleeping 10 ms, about a second in
     * all; it returns quietly when nothing came and leaves the assertion to fail.
     */
    private void waitForResult() throws InterruptedException {
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void alipayAnswersUnpaidAndABrokenOrderFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AliPayServiceImpl().alipay(activity, ORDER, listener);
        waitForResult();
        // A well-formed order is reported as a cancel, not a payment.
        assertEquals("[cancel]", results.toString());

        // an order without its signed parameters fails before reaching Alipay
        results.clear();
        // Checked without waiting, because this failure is reported before the call returns.
        new AliPayServiceImpl().alipay(activity, "{}", listener);
        assertEquals("[fail]", results.toString());
    }

    @Test
    public void wechatPayNeverReportsPaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMKV.initialize(activity);
        WxPayServiceImpl service = new WxPayServiceImpl();
        // a signed order goes to WeChat, which is not installed here: nothing comes back
        service.wxpay(activity, ORDER, listener);
        // Idling lets any posted result run, so an empty list means nothing was reported.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", results.toString());
        // no order at all is cancelled at once
        service.wxpay(activity, "", listener);
        // Checked without idling, because the empty order is cancelled before wxpay returns.
        assertEquals("[cancel]", results.toString());
    }

    @Test
    public void wechatPayCancelledInWeChatReportsCancel() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMKV.initialize(activity);
        new WxPayServiceImpl().wxpay(activity, ORDER, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // WeChat answers the order with the user's cancel
        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's user-cancel code.
        resp.errCode = -2;
        // Calling onResp on the entry activity plays WeChat's answer, and the listener passed to
        // wxpay above receives it.
        Robolectric.buildActivity(BaseWXPayEntryActivity.class).create().get().onResp(resp);
        assertEquals("[cancel]", results.toString());
    }
}
