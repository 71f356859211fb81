/*
 * Runs a one-key phone-number login through the ShanYan SDK. It builds an authorization screen
 * theme from drawables, colors and listeners set on the shared instance, or from defaults, and
 * hands it to OneKeyLoginManager. It then opens the auth page, and on success swaps the SDK token
 * for an app access token with an OkGo POST. Because every setter writes into the single instance,
 * setters must be called before login or preLogin to take effect. Outcomes reach the caller
 * through LoginCallback, while type 1 events go to ResultCallback, and success and failure points
 * are reported to StatsUtil.
 */
package oms.mmc.shanyan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import oms.mmc.stats.StatsUtil;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.DebugLog;
import oms.mmc.util.DeviceInfoHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ShanyanLoginHelper {

    private ShanYanUIConfig.Builder uiBuilder;
    private ResultCallback callback;
    private ShanYanCustomInterface clickListener;
    /**
     * Zero means unset: createDefaultUiBuilder replaces every zero color with its default, so a
     * color value of 0 set here is never kept.
     */
    private int phoneTextColor = 0, btnTextColor = 0, otherTextColor = 0;
    /**
     * Null drawables except bgDrawable are filled in lazily by createDefaultUiBuilder and then
     * stay in the instance for later calls; bgDrawable is passed on as is and may stay null.
     */
    private Drawable logoDrawable, closeDrawable, btnDrawable, bgDrawable;
    private String appId;
    /**
     * Read only by preLogin; login ignores it and uses uiBuilder instead.
     */
    private ShanYanUIConfig uiConfig;


    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization guarantees it is created once.
     */
    private static class SingletonHolder {
        private static final ShanyanLoginHelper INSTANCE = new ShanyanLoginHelper();
    }

    /**
     * Event ids for StatsUtil: REQUEST_TAG marks a preLogin start, and the other two carry a label
     * describing the step that succeeded or failed.
     */
    private final String REQUEST_TAG = "shanyan_request";
    private final String SUCCESS_TAG = "shanyan_request_success";
    private final String FAIL_TAG = "shanyan_request_fail";


    public static ShanyanLoginHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ShanyanLoginHelper() {

    }



    /**
     * Uses the caller's uiBuilder when one is set, otherwise a fresh default one; either way
     * configureUiBuilder makes it a dialog before building, and a caller's builder is changed in
     * place on each call.
     */
    public void login(Activity activity, LoginCallback callback) {
        ShanYanUIConfig config;
        if (uiBuilder == null) {
            config = configureUiBuilder(activity, createDefaultUiBuilder(activity)).build();
        } else {
            config = configureUiBuilder(activity, uiBuilder).build();
        }
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                .setAuthThemeConfig(config);
        getPhoneNumber(activity, callback);
    }


    /**
     * Registers the click listener first, then opens the auth page with two listeners: one for the
     * page-open status and one for the login token.
     */
    private void getPhoneNumber(final Activity activity, final LoginCallback callback) {
        //设置授权一键登录点击事件监听
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                .Wwwwwwwwwwwwwwwwwwwwwww(new com.chuanglan.shanyan_sdk.Wwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2() {
            @Override
            public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(int type, final int code, final String result) {
                // Only type 1 events are forwarded. The Handler binds to the looper of the thread
                // running this callback, and the result is delivered 200 ms later.
                if (type == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The field is read when the delayed task runs, not when the listener
                            // is registered, so a later setCallback changes the receiver; with no
                            // callback set, the event is dropped.
                            if (ShanyanLoginHelper.this.callback != null) {
                                ShanyanLoginHelper.this.callback.onResult(code, result);
                            }
                        }
                    }, 200);
                }

            }
        });

        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                .openLoginAuth(true, new com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener() {

            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                String gtiInfo = code + "---" + result;
                // A status of 1000 does nothing here; the flow goes on in the token listener
                // below.
                if (code != 1000) {
                    callback.onError("手机号获取失败");
                    // 对于接口自身失败的点做数据统计
                    StatsUtil.onEventWithLabel(activity, FAIL_TAG, result);
                }
            }
        }, new com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener() {//获取token
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Only code 1000 is treated as success here; any other code goes to the failure
                // branch, which reports the raw SDK result to the caller only when DebugLog.isDebug
                // is set and a fixed message otherwise.
                if (code == 1000) {
                    try {
                        // 接口是调通的（成功拿到手机号）
                        StatsUtil.onEventWithLabel(activity, SUCCESS_TAG, "成功拿到手机号");
                        // A result that is not JSON throws and is caught below as a failure. A
                        // missing token becomes an empty string from optString and is still passed
                        // to requestUserInfo.
                        JSONObject ressObj = new JSONObject(result);
                        String token = ressObj.optString("token");
                        requestUserInfo(activity, token, callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError("手机号获取失败");
                        // 接口自身失败的点做数据统计
                        StatsUtil.onEventWithLabel(activity, FAIL_TAG, result);
                    }
                } else {
                    // 接口自身失败
                    StatsUtil.onEventWithLabel(activity, FAIL_TAG, result);
                    if (DebugLog.isDebug) {
                        callback.onError(result);
                    } else {
                        callback.onError("手机号获取失败");
                    }
                }

            }
        });
    }

    /**
     * Swaps the SDK token for the app's access token by posting appId, accessToken and flag v2,
     * adding visitor_id and product_id only when they are non-empty.
     */
    private void requestUserInfo(final Activity activity, String token, final LoginCallback callback) {
        // Without an appId the method logs, reports onError to the callback and returns.
        if (TextUtils.isEmpty(appId)) {
            DebugLog.log("---请配置appid");
            callback.onError("获取手机信息出错");
            return;
        }

        String path = "/auth/user/one/sy";
        PostRequest<String> request = OkGo.<String>post(PayRequest.genUrl(path));
        // Headers are derived from the app host, the request's HTTP method and the same path used
        // for the URL, so a change to path must serve both.
        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), path))
                .params("appId", appId)
                .params("accessToken", token)
                .params("flag", "v2");
        if (!TextUtils.isEmpty(DeviceInfoHelper.getInstance().getVisitorId(activity))) {
            request.params("visitor_id", DeviceInfoHelper.getInstance().getVisitorId(activity));
        }
        if (!TextUtils.isEmpty(DeviceInfoHelper.getInstance().getProductId(activity))) {
            request.params("product_id", DeviceInfoHelper.getInstance().getProductId(activity));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // data may be a nested object or a JSON string; optString yields its text
                    // either way, which is parsed again. A missing data gives an empty string,
                    // which makes new JSONObject throw and lands in the catch.
                    JSONObject object = new JSONObject(response.body());
                    String dataString = object.optString("data");
                    JSONObject dataObject = new JSONObject(dataString);
                    String userToken = dataObject.optString("access_token");
                    if (TextUtils.isEmpty(userToken)) {
                        callback.onError("获取手机信息出错");
                        // 对于接口自身失败的点做数据统计
                        StatsUtil.onEventWithLabel(activity, FAIL_TAG, "获取token出错");
                    } else {
                        // The caller gets the extracted access_token together with the whole raw
                        // response body.
                        callback.onSuccess(userToken, response.body());
                        // 成功登陆的点做数据统计
                        StatsUtil.onEventWithLabel(activity, SUCCESS_TAG, "成功拿到token，登录成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("获取手机信息出错");
                    // 对于接口自身失败的点做数据统计
                    StatsUtil.onEventWithLabel(activity, FAIL_TAG, "获取token出错");
                }

            }

            // Transport or HTTP failures: the same error message goes to stats and to the caller.
            @Override
            public void onError(Response<String> response) {
                // 接口自身失败的点做数据统计
                StatsUtil.onEventWithLabel(activity, FAIL_TAG,
                        com.lzy.okgo.utils.HttpErrorUtil.getErrorInfo(response)
                                .getMessage());
                // 自身接口失败回调
                callback.onError(com.lzy.okgo.utils.HttpErrorUtil.getErrorInfo(response)
                        .getMessage());
            }
        });
    }

    /**
     * Fills each unset drawable and color with a default and stores it in the field, so defaults
     * chosen on the first call persist in the singleton.
     */
    private ShanYanUIConfig.Builder createDefaultUiBuilder(final Activity activity) {
        //设置授权界面样式
        if (closeDrawable == null) {
            closeDrawable = activity.getResources().getDrawable(R.drawable.shanyan_close);
        }
        if (btnDrawable == null) {
            btnDrawable = activity.getResources().getDrawable(R.drawable.shanyan_login_btn_bg);
        }

        if (logoDrawable == null) {
            logoDrawable = PackageUtils.getOwnAppIcon(activity);
        }
        if (phoneTextColor == 0) {
            phoneTextColor = Color.parseColor("#000000");
        }
        if (btnTextColor == 0) {
            btnTextColor = Color.parseColor("#FFFFFF");
        }
        if (otherTextColor == 0) {
            otherTextColor = Color.parseColor("#000000");
        }

        // Turns a null name into an empty string so the privacy suffix never contains the text
        // null.
        String name = PackageUtils.getOwnAppName(activity);
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        //自定义布局
        TextView otherWay = new TextView(activity);
        otherWay.setText("其他方式登录");
        otherWay.setTextColor(otherTextColor);
        // Padding is in raw pixels, while the top margin below is converted from dp; at density 2,
        // dp2px(activity, 400) gives 800 px.
        otherWay.setPadding(0, 30, 0, 30);
        otherWay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dp2px(activity, 400), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherWay.setLayoutParams(layoutParams);

        // clickListener is read here, so setOnClickListener must be called before this builder is
        // created for the custom view to react to taps.
        return new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(Color.parseColor("#000000"))
                //关闭图标
                .setNavReturnImgPath(closeDrawable)
                .Llllllllllll(false)
                //背景图片
                .setAuthBGImgPath(bgDrawable)
                .Ccccccccccc(10)
                //logo图标
                .setLogoImgPath(logoDrawable)
                .setLogoWidth(90)
                .setLogoHeight(90)
                .setLogoOffsetY(70)
                .setLogoHidden(false)
                //手机号码字体颜色
                .setNumberColor(phoneTextColor)
                .setNumFieldOffsetY(200)
                .setNumberSize(20)
                //设置按钮字体内容
                .setLogBtnText("    本机号码一键登录    ")
                //设置按钮字体颜色
                .setLogBtnTextColor(btnTextColor)
                //登录按钮背景
                .setLogBtnImgPath(btnDrawable)
                .setLogBtnOffsetY(330)
                .setLogBtnTextSize(18)
                .setLogBtnHeight(45)
                //放置"其他方式登录"的自定义view
                .addCustomView(otherWay, false, false, clickListener)
                .setAppPrivacyColor(Color.parseColor("#000000"), Color.parseColor("#4876FF"))
                .setPrivacyOffsetBottomY(30)
                .Llllllllll(false)
                //服务条款的扩展语
                .setPrivacyText("同意", "和", "、", "、" , "并授权 " + name + " 获取本机号码")
                .setSloganTextColor(Color.parseColor("#000000"))
                .setSloganOffsetY(245)
                .K(true);

    }

    /**
     * Rounds to nearest by adding 0.5 before truncating; 864 px at density 3 gives 288.5, which
     * becomes 288 dp.
     */
    private int px2dp(Context context, float screenWidthPx) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (screenWidthPx / density + 0.5f);
    }

    /**
     * Width in pixels of the default display, taken from the window manager's metrics.
     */
    private int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Same rounding as px2dp in the other direction; 400 dp at density 2.75 gives 1100.5, which
     * becomes 1100 px.
     */
    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Login outcome: onSuccess gets the app access token and raw response body, and onError gets
     * either a fixed message or, in debug mode or on HTTP failure, the underlying message.
     */
    public interface LoginCallback {
        void onSuccess(String token, String body);

        void onError(String msg);
    }

    /**
     * Receives SDK events of type 1, with their code and result, from the listener registered in
     * getPhoneNumber.
     */
    public interface ResultCallback {
        void onResult(int code, String result);
    }

    /**
     * Asks the SDK for phone info; the listener builds a text from the result and code.
     */
    public void logPreNumber() {
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                .getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                String info = "闪验预选号：" + result + "--" + code;
            }
        });
    }

    /**
     * Sizes the dialog at 4/5 of the screen width in dp and 1.3 times that in height: a 1080 px
     * screen at density 3 gives 864 px, then 288 dp wide and 374 dp high. Changes and returns the
     * same builder.
     */
    public ShanYanUIConfig.Builder configureUiBuilder(Context context, ShanYanUIConfig.Builder uiBuilder) {

        //弹窗
        int width = px2dp(context, getScreenWidth(context) * 4 / 5f);
        uiBuilder.setDialogTheme(true, width, (int) (width * 1.3f), 0, 0, false);
        uiBuilder.setDialogDimAmount(0.5f);
        return uiBuilder;
    }

    /**
     * Must be set before the token exchange; requestUserInfo fails with onError while it is empty.
     */
    public ShanyanLoginHelper setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public ShanyanLoginHelper setUiBuilder(ShanYanUIConfig.Builder uiBuilder) {
        this.uiBuilder = uiBuilder;
        return this;
    }

    public ShanyanLoginHelper setCallback(ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Uses uiConfig when set, else the default builder, which in this method is not passed through
     * configureUiBuilder. The REQUEST_TAG event is logged right after the flow starts.
     */
    public void preLogin(final Activity activity, final LoginCallback callback) {
        if (uiConfig == null) {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(createDefaultUiBuilder(activity).build());
        } else {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(uiConfig);
        }
        getPhoneNumber(activity, callback);
        StatsUtil.onEvent(activity, REQUEST_TAG);
    }

    /**
     * Returns the builder set through setUiBuilder, not the uiConfig set through setUiConfig.
     */
    public ShanYanUIConfig.Builder getUiConfig() {
        return uiBuilder;
    }

    /**
     * Takes effect only in preLogin.
     */
    public ShanyanLoginHelper setUiConfig(ShanYanUIConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public ShanyanLoginHelper setLogoDrawable(Drawable drawable) {
        this.logoDrawable = drawable;
        return this;
    }

    public ShanyanLoginHelper setCloseDrawable(Drawable drawable) {
        this.closeDrawable = drawable;
        return this;
    }

    public ShanyanLoginHelper setPhoneTextColor(int phoneTextColor) {
        this.phoneTextColor = phoneTextColor;
        return this;
    }

    public ShanyanLoginHelper setBtnTextColor(int btnTextColor) {
        this.btnTextColor = btnTextColor;
        return this;
    }

    public ShanyanLoginHelper setOtherTextColor(int otherTextColor) {
        this.otherTextColor = otherTextColor;
        return this;
    }

    /**
     * Only createDefaultUiBuilder uses this listener, for the custom other-login view, so it must
     * be set before that runs.
     */
    public ShanyanLoginHelper setOnClickListener(ShanYanCustomInterface clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public ShanyanLoginHelper setBtnDrawable(Drawable drawable) {
        this.btnDrawable = drawable;
        return this;
    }

    public ShanyanLoginHelper setBgDrawable(Drawable drawable) {
        this.bgDrawable = drawable;
        return this;
    }

}
