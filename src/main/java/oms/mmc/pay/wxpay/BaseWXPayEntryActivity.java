/*
 * Receives the result of a WeChat payment in an activity that shows nothing. On create, and again
 * on each new intent, it hands the intent to an IWXAPI, which calls back onResp. onResp maps a pay
 * response's error code to the success, cancel or error hook, each forwarding to the WxPayCallback
 * taken from the WXPayHelper singleton at creation, and then finishes without animation. The
 * callback must be registered through WXPayHelper.init, with that activity still alive, before
 * this activity is created, or the result reaches no one.
 */
package oms.mmc.pay.wxpay;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import oms.mmc.app.BaseMMCActivity;

public class BaseWXPayEntryActivity extends BaseMMCActivity implements IWXAPIEventHandler {
    private static final String LOG_TAG = "WXPay." + BaseWXPayEntryActivity.class.getSimpleName();
    protected IWXAPI wxApi;
    private WxPayCallback payCallback;

    /**
     * The hooks are protected so subclasses can override them, and each does nothing when no
     * callback was found at creation.
     */
    protected void onPaySuccess(String str) {
        if (payCallback != null) {
            payCallback.onSuccess(str);
        }
    }

    protected void onPayError(String str, String errCode) {
        if (payCallback != null) {
            // The arguments swap order here, so the error code goes first to onFailure and the
            // message second.
            payCallback.onFailure(errCode, str);
        }
    }

    protected void onPayCancel(String str) {
        if (payCallback != null) {
            payCallback.onCancel();
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        // The theme is set before super.onCreate so it applies before any window is built.
        setTheme(android.R.style.Theme_NoDisplay);
        super.onCreate(paramBundle);
        // The callback is read once here, so a callback registered later is not seen; it is null
        // when the helper's activity is null or finishing.
        payCallback = WXPayHelper.getInstance().getCallback();
        // The app ID comes from the runtime value or the manifest meta-data, and this overload
        // also registers the app with WeChat.
        wxApi = WxPay.createWXAPI(this, WXPayConfig.getPayId(this));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return this newer result intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types skip the hooks but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == WXPayConstants.SUCCESS_CODE) {
                onPaySuccess(resp.errStr);
            } else if (resp.errCode == WXPayConstants.CANCEL_CODE) {
                onPayCancel(resp.errStr);
            } else if (resp.errCode == WXPayConstants.ERROR_CODE) {
                // Codes other than 0, -2 and -1 call no hook; for -1 the code goes on as the
                // string "-1".
                onPayError(resp.errStr, String.valueOf(resp.errCode));
            }
            new StringBuilder().append("str:").append(resp.errStr).append("\nopenid:").append(resp.openId).append(" \ntran:").append(resp.transaction).append("\ncode:").append(resp.errCode);
        }
        int v = Build.VERSION.SDK_INT;
        // Passing zero for both animations suppresses the transition both before and after finish.
        if (v >= 5) {
            overridePendingTransition(0, 0);
        }
        finish();
        if (v >= 5) {
            overridePendingTransition(0, 0);
        }
    }
}
