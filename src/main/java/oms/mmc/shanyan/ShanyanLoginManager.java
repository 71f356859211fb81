/*
 * Runs a one-key phone-number login through the Shanyan SDK, then trades the SDK token for a
 * backend access token with an OkGo POST. A single shared instance collects look-and-feel values
 * and an app id through chained setters; these are read only when login runs, so they must be set
 * first. login() installs either the supplied ShanYanUIConfig or one built from those values,
 * opens the auth page, and on status 1000 parses the token and posts it. Results reach the caller
 * through LoginCallback, and analytics events are recorded at request, success and failure.
 */
package oms.mmc.shanyan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.util.DeviceInfoHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.util.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds mutable configuration on a shared instance, so settings from one caller stay in place for
 * every later login.
 */
public class ShanyanLoginManager {
    /**
     * Used as the auth page logo; when null it is filled with the app's own icon on first build
     * and kept.
     */
    private Drawable cacheDirty;
    /**
     * Becomes the auth page background image and has no default.
     */
    private Drawable content;
    /**
     * Becomes the navigation return image; when null the shanyan_close drawable is used.
     */
    private Drawable imageDialog;
    private Drawable loginBtnBg;
    /**
     * Zero means unset. The built config uses this as the phone number colour, not the navigation
     * bar colour, which stays fixed white.
     */
    private int navColor = 0;
    /**
     * Zero means unset and defaults to black; it colours the "other login" text.
     */
    private int otherLoginTextColor = 0;
    /**
     * Zero means unset and defaults to white; it colours the login button text.
     */
    private int navTitleColor = 0;
    /**
     * Passed to the SDK as the handler for the added "other login" view.
     */
    private ShanYanCustomInterface callback;
    /**
     * Required by loginByToken; without it the token exchange never runs.
     */
    private String appId;
    /**
     * When non-null it replaces the built config entirely, so the drawable and colour setters have
     * no effect.
     */
    private ShanYanUIConfig uiConfig;
    private final String requestEvent ="shanyan_request";
    private final String successEvent ="shanyan_request_success";
    private final String failEvent ="shanyan_request_fail";

    private ShanyanLoginManager() {
    }

    /**
     * The JVM creates INSTANCE lazily and once, on first access to the holder class in
     * getInstance().
     */
    private static class SingletonHolder {
        private final static ShanyanLoginManager INSTANCE = new ShanyanLoginManager();
    }

    public static ShanyanLoginManager getInstance() {
        return ShanyanLoginManager.SingletonHolder.INSTANCE;
    }

    // 自定义
    public ShanyanLoginManager setUiConfig(ShanYanUIConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public ShanyanLoginManager setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    public ShanyanLoginManager setOtherLoginTextColor(int otherLoginTextColor) {
        this.otherLoginTextColor = otherLoginTextColor;
        return this;
    }

    public ShanyanLoginManager setCallback(ShanYanCustomInterface callback) {
        this.callback = callback;
        return this;
    }

    public ShanyanLoginManager setCacheDirty(Drawable cacheDirty) {
        this.cacheDirty = cacheDirty;
        return this;
    }

    public ShanyanLoginManager setImageDialog(Drawable imageDialog) {
        this.imageDialog = imageDialog;
        return this;
    }

    public ShanyanLoginManager setNavTitleColor(int navTitleColor) {
        this.navTitleColor = navTitleColor;
        return this;
    }

    public ShanyanLoginManager setLoginBtnBg(Drawable loginBtnBg) {
        this.loginBtnBg = loginBtnBg;
        return this;
    }

    public ShanyanLoginManager setContent(Drawable content) {
        this.content = content;
        return this;
    }

    public ShanyanLoginManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * The theme must be set before requestPhoneNumber opens the auth page, which is why the config
     * step comes first.
     */
    public void login(Activity activity, final LoginCallback loginCallback) {
        if (uiConfig == null) {
            // Defaults filled in by buildAuthPageConfig are written back to the fields, so later
            // logins reuse them.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(buildAuthPageConfig(activity));
        }else {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig);
        }
        requestPhoneNumber(activity, loginCallback);
        // Recorded once the open request is issued, whatever its outcome.
        AnalyticsHelper.onEvent(activity, requestEvent);
    }

    //预登认证
    public void preLogin() {
        // Asks the SDK for phone info ahead of login; the status and result only feed a local
        // string.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                String s = "闪验预选号：" + result + "--" + code;
            }
        });
    }

    /**
     * Registers two SDK listeners: the first reports whether the auth page opened, the second
     * reports the user's login attempt and starts the token exchange on success.
     */
    private void requestPhoneNumber(final Activity activity, final LoginCallback loginCallback) {
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String msg) {
                String s = code + "---" + msg;
                // A failed open gives the caller a generic message, while the analytics event
                // records the SDK's own text.
                if (code != 1000) {
                    loginCallback.onError("手机号获取失败");
                    AnalyticsHelper.onEvent(activity, failEvent,msg);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                if (code == 1000) {
                    try {
                        AnalyticsHelper.onEvent(activity, successEvent,"成功拿到手机号");
                        JSONObject j = new JSONObject(result);
                        // optString returns an empty string when "token" is absent, so a missing
                        // token is still passed on rather than thrown.
                        String token = j.optString("token");
                        loginByToken(activity, token, loginCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loginCallback.onError("手机号获取失败");
                        AnalyticsHelper.onEvent(activity, failEvent,result);
                    }
                } else {
                    AnalyticsHelper.onEvent(activity, failEvent,result);
                    // Debug builds pass the raw SDK result to the caller; release builds get a
                    // fixed message.
                    if (DebugLog.debug) {
                        loginCallback.onError(result);
                    }else {
                        loginCallback.onError("手机号获取失败");
                    }
                }
            }
        });
    }

    /**
     * Fills unset fields with defaults, then builds a centred "other login" TextView and the full
     * auth page theme around it.
     */
    private ShanYanUIConfig buildAuthPageConfig(Activity context) {
        if (imageDialog == null) {
            imageDialog = context.getResources().getDrawable(R.drawable.shanyan_close);
        }
        if (loginBtnBg == null) {
            loginBtnBg = context.getResources().getDrawable(R.drawable.shanyan_login_btn_bg);
        }
        if (cacheDirty == null) {
            cacheDirty = PackageUtils.getOwnAppIcon(context);
        }
        if (navColor == 0) {
            navColor = Color.parseColor("#000000");
        }
        if (navTitleColor == 0) {
            navTitleColor = Color.parseColor("#FFFFFF");
        }
        if (otherLoginTextColor == 0) {
            otherLoginTextColor = Color.parseColor("#000000");
        }
        String name = PackageUtils.getAppName(context);
        // A null or empty app name becomes "", so the privacy text reads "并授权  获取本机号码" with a
        // double space.
        if (TextUtils.isEmpty(name))
            name = "";
        // 添加自定义的布局
        TextView otherLoginButton = new TextView(context);
        otherLoginButton.setText("其他方式登录");
        otherLoginButton.setTextColor(otherLoginTextColor);
        // Padding is in raw pixels, unlike the dp top margin below.
        otherLoginButton.setPadding(0, 30, 0, 30);
        otherLoginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams btnlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is converted from dp: at density 3.0, 400dp gives 1200px.
        btnlayoutParams.setMargins(0, dp2px(context, 400), 0, 0);
        btnlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginButton.setLayoutParams(btnlayoutParams);
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(Color.parseColor("#000000"))
                .setNavReturnImgPath(imageDialog)
                .Llllllllllll(false).setAuthBGImgPath(content)
                .Zzzzzzzzzzz(10).setLogoImgPath(cacheDirty).setLogoWidth(90).setLogoHeight(90)
                .setLogoOffsetY(70).setLogoHidden(false).setNumberColor(navColor)
                .setNumFieldOffsetY(200).setNumberSize(20).setLogBtnText("    本机号码一键登录    ")
                .setLogBtnTextColor(navTitleColor).setLogBtnImgPath(loginBtnBg).setLogBtnOffsetY(330)
                .setLogBtnTextSize(18).setLogBtnHeight(45)
                // 其他方式控制
                .addCustomView(otherLoginButton, false, false, callback)
                .setAppPrivacyColor(Color.parseColor("#000000"),
                        Color.parseColor("#4876FF"))
                .setPrivacyOffsetBottomY(30).Llllllllll(false)
                // 隐私栏控制
                .setPrivacyText("同意", "和", "、", "、", "并授权 " + name + " 获取本机号码")
                .setSloganTextColor(Color.parseColor("#000000"))
                .setSloganOffsetY(245)
                .u(true).build();
        return uiConfig;
    }

    /**
     * 验证登录
     */
    private void loginByToken(final Activity activity, String token, final LoginCallback callback) {
        // Without an appId no request is sent; the caller's LoginCallback gets onError.
        if (TextUtils.isEmpty(appId)) {
            DebugLog.e("---请配置appid");
            callback.onError("获取手机信息出错");
            return;
        }
        // The same path is used for the URL and for the header generation, so both must change
        // together.
        String app_method = "/auth/user/one/sy";
        PostRequest<String> post = OkGo.<String>post(PayRequest.genUrl(app_method));
        HttpHeaders headers = PayRequest.genDefaultHeads(PayRequest.getAppHost(), post.getMethod().toString(), app_method);
        post.headers(headers);
        // appId, accessToken and flag are always sent; an empty token still goes out as an empty
        // value.
        post.params("appId", appId, new boolean[0]).params("accessToken", token, new boolean[0]).params("flag", "v2", new boolean[0]);
        // Visitor and product ids are added only when non-empty; each getter is called twice, once
        // to test and once to send.
        if (!TextUtils.isEmpty(DeviceInfoHelper.getInstance().getVisitorId(activity))) {
            post.params("visitor_id", DeviceInfoHelper.getInstance().getVisitorId(activity), new boolean[0]);
        }
        if (!TextUtils.isEmpty(DeviceInfoHelper.getInstance().getProductId(activity))) {
            post.params("product_id", DeviceInfoHelper.getInstance().getProductId(activity), new boolean[0]);
        }

        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject j1 = new JSONObject(response.body());
                    // optString turns a nested object into its JSON text, so "data" parses whether
                    // the server sends it as an object or as a string; a missing "data" yields ""
                    // and throws JSONException, which the catch below handles.
                    JSONObject j2 = new JSONObject(j1.optString("data"));
                    String token = j2.optString("access_token");
                    // A response without access_token counts as failure even though the HTTP call
                    // succeeded.
                    if (TextUtils.isEmpty(token)) {
                        callback.onError("获取手机信息出错");
                        AnalyticsHelper.onEvent(activity, failEvent,"获取token出错");
                    } else {
                        // The caller receives both the extracted token and the whole response body
                        // for further fields.
                        callback.onSuccess(token, response.body());
                        AnalyticsHelper.onEvent(activity, successEvent,"成功拿到token，登录成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("获取手机信息出错");
                    AnalyticsHelper.onEvent(activity, failEvent,"获取token出错");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The same error message goes to analytics and to the caller unchanged.
                AnalyticsHelper.onEvent(activity, failEvent,
                        com.lzy.okgo.utils.HttpErrorUtil.getErrorInfo(response).getMessage());
                callback.onError(com.lzy.okgo.utils.HttpErrorUtil.getErrorInfo(response).getMessage());
            }
        });
    }

    /**
     * dp2px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    private int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 400dp at density 2.75 gives
        // 1100.5, which becomes 1100.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * onError may receive a fixed Chinese message, the raw SDK result in debug builds, or an HTTP
     * error message.
     */
    public interface LoginCallback {
        void onSuccess(String token, String resultBody);

        void onError(String err);
    }

}
