/*
 * Prepares the pay flow and then launches it. onPrepareCreate records the app start, reads the
 * app's own signature hash, starts SaveOrderService and asks for an asynchronous signature check.
 * startPay then builds a PayController for the given params and calls pay on it. The controller is
 * kept so that showMessage can reach it; messages sent before startPay are dropped, and any
 * exception the controller throws is swallowed.
 */
package oms.mmc.payactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import oms.mmc.pay.PayController;
import oms.mmc.pay.service.SaveOrderService;
import oms.mmc.signature.SignatureReader;
import oms.mmc.util.AppHelper;
import oms.mmc.signature.SignatureVerifier;

public class PayOrderActivity extends CustomEvent {

    // 支付页面控制类
    private PayController payController;

    @Override
    protected void attachBaseContext(Context newBase) {
        if (!(newBase instanceof Activity)) {
            throw new IllegalArgumentException("context must from activity");
        }
        super.attachBaseContext(newBase);
    }

    public void onPrepareCreate(Bundle savedInstanceState) {
        AppHelper.recordAppStart(context);
        SignatureReader.getOwnSignatureHash(context);

        SaveOrderService.start(getContext());
        checkSignature();
    }

    /**
     * 校验签名
     */
    public void checkSignature() {
        SignatureVerifier.checkSignatureAsync(getActivity());
    }

    /**
     * 使用此方法开始支付来启动支付页面
     *
     * @param params PayParams
     */
    public void startPay(PayController.PayParams params) {
        // Each call replaces the previous controller, so showMessage only reaches the most recent
        // payment.
        payController = new PayController(getActivity(), params);
        payController.pay();
    }

    /**
     * 事件交给了其他的处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unhandled here.
        return false;
    }

    public void showMessage(String msg) {
        try {
            if (payController != null) {
                payController.showMessage(msg);
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    public Activity getActivity() {
        return (Activity) this.context;
    }
}
