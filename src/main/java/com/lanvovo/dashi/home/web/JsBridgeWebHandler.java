/*
 * Exposes native features to pages in a WebView: page JavaScript calls this WebAppBridge subclass
 * for navigation, login, payment, sharing and device or user info. Replies go out through
 * callJsFunction, which runs a named JS function with a {status:1, data} envelope. MMCGoto,
 * MMCLogin and MMCOnlinePay first store their callback name in a field. Their replies come later
 * through notifyCallback, the login-success broadcast or onPayActivityResult. release clears those
 * names, and getDeviceInfo and getUserInfo reply at once, through the callback and as a return
 * value.
 */
package com.lanvovo.dashi.home.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.association.ActionRouter;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.ShareProxy;
import com.lanvovo.dashi.share.info.ShareListener;
import com.lanvovo.dashi.share.info.PlatformShareCallback;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.router.RouterHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;
import com.usercenter.sdk.core.config.UserCenterConfig;

import io.reactivex.functions.Consumer;

import oms.mmc.util.AppHelper;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.DeviceIdHelper;
import oms.mmc.util.DeviceInfo;
import oms.mmc.web.WebAppBridge;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeWebHandler extends WebAppBridge implements WebJsBridge {

    /**
     * 是否已经利用js 的 callback函数通知过状态
     */
    private boolean loginSuccessNotified = false;

    /**
     * 是否需要每次返回页面的时候刷新
     */
    private boolean needRefresh;

    /**
     * goto的回调函数
     */
    private String callbackName;

    /**
     * Set by MMCLogin and read by the login-success receiver registered in the constructor, which
     * calls it on every such broadcast until release clears it.
     */
    private String loginCallbackName;

    private String payCallbackName;

    /**
     * Kept by MMCOnlinePay so onPayActivityResult can echo the page's own order JSON back as the
     * callback data on success.
     */
    private JSONObject payOrderJson;

    /**
     * Scoped to the host activity through ViewModelProviders; getUserInfo reads the cached user
     * for the current uid from it.
     */
    private UserViewModel userViewModel;

    public JsBridgeWebHandler(FragmentActivity activity, Class<?> clazz, WebView webview, WebIntentParams intentParams) {
        super(activity, clazz, webview, intentParams);
        // The receiver for "action_login_success" reads loginCallbackName when the broadcast
        // arrives, so it replies only if MMCLogin has stored a name and release has not cleared
        // it.
        final BroadcastRegistry broadcastRegistry = new BroadcastRegistry(activity);
        broadcastRegistry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!TextUtils.isEmpty(loginCallbackName)) {
                    //登陆成功后回调JS
                    JsBridgeWebHandler.callJsFunction(webView, loginCallbackName, new JSONObject(), JsBridgeWebHandler.this.intentParams.getNwVersion());
                }
            }
        }, "action_login_success");
        userViewModel = ViewModelProviders.of(activity, UserViewModelFactory.newInstance()).get(UserViewModel.class);
    }


    /**
     * An empty title means the page shared just an image, so thumb is used as an image URL;
     * otherwise all four fields go to a mini-program share with no path. Both branches pass the
     * same listener.
     */
    private void shareToPlatform(String shareLink, String title, String thumb, String description, Platform platform, ShareListener shareCallback) {
        if (TextUtils.isEmpty(title)) {
            ShareProxy.getInstance().shareImageUrl(activity, thumb, platform, shareCallback);
        } else {
            ShareHelper.shareMiniProgramNoPath(activity, shareLink, title, thumb, description, platform, shareCallback);
        }
    }

    /**
     * 查询Push服务是否开启
     *
     * @param context context
     * @return 是否开启
     */
    private boolean isNotificationEnabled(Context context) {
        // Starts false, so any failure in the lookup reports notifications as off instead of
        // throwing into getUserInfo.
        boolean isOpened = false;
        try {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            isOpened = notification.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }


    /**
     * android 执行 js 方法
     *
     * @param webView      WebView的实例对象
     * @param callbackName js 方法的名字
     * @param param        需要传递给调用的js方法的参数
     * @param nwVersion    新旧版交互兼容
     */
    public static void callJsFunction(final WebView webView, final String callbackName, JSONObject param, String nwVersion) {
        // The envelope always has status 1 with param as data; a null param leaves the data key
        // out, since org.json put removes a key given null.
        final JSONObject jo = new JSONObject();
        try {
            jo.put("status", 1);
            jo.put("data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(callbackName)) {
            // 转义反斜杠和单引号, 避免数据破坏js字符串
            String data = jo.toString().replace("\\", "\\\\").replace("'", "\\'");
            // A non-empty nwVersion routes through the page's MMCWKEventWeb.callJsFunc dispatcher
            // with the name passed as a string; otherwise the name is invoked directly as a global
            // function. An empty callbackName sends nothing.
            if (!TextUtils.isEmpty(nwVersion)) {
                webView.loadUrl(String.format("javascript:MMCWKEventWeb.callJsFunc('%s', '%s');", callbackName, data));
            } else {
                webView.loadUrl("javascript:" + callbackName + "('" + data + "')");
            }
        }
    }


    @Override
    public void MMCGoto(String data, String callback) {
        // Stored before parsing, so notifyCallback can still answer when the data below is
        // malformed.
        this.callbackName = callback;
        try {
            JSONObject json = new JSONObject(data);
            JSONObject jsonObject = json.getJSONObject("gotoParams");
            // getString throws when gotoParams, action or actioncontent is missing; the outer
            // catch then skips routing, refresh and closing without any message.
            String action = jsonObject.getString("action");
            String actionContent = jsonObject.getString("actioncontent");
            // actioncontent need not be JSON: the inner catch ignores a parse failure or a missing
            // toast key, so routing still happens.
            try {
                JSONObject jsonObj = new JSONObject(actionContent);
                String toast = jsonObj.getString("toast");
                if (!TextUtils.isEmpty(toast)) {
                    ToastUtils.showToast(activity, toast);
                }
            } catch (Exception e) {

            }
            ActionRouter.handleMessage(activity, action, actionContent);
            boolean closeWindow = jsonObject.optBoolean("closeWindow");
            // needRefresh defaults to true when absent, which makes notifyCallback reply on every
            // call; closeWindow defaults to false.
            needRefresh = jsonObject.optBoolean("needRefresh", true);
            if (closeWindow && !com.talvavan.lingjidashi.base.lib.utils.AppUtils.isActivityFinishing(activity)) {
                activity.finish();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void MMCLogin(String callback) {
        // The reply does not come from this method but from the login-success broadcast receiver,
        // which uses this name.
        loginCallbackName = callback;
        RouterHelper.navigateWithBundle("/login/login");
        HomePageTracker.reportWebLogin(activity);
    }

    @Override
    public void MMCOnlinePay(String data, String callback) {
        this.payCallbackName = callback;
        try {
            payOrderJson = new JSONObject(data);
            // A missing order_id throws JSONException into the catch below; an empty one gets an
            // error toast here and no payment starts.
            String orderId = payOrderJson.getString("order_id");
            if (TextUtils.isEmpty(orderId)) {
                ToastUtils.show(activity, "\u53c2\u6570\u9519\u8bef!!!");
                return;
            }
            HomePageTracker.reportWebPay(activity);
            final PayParams startuparams = PayParams.genPayParams(orderId, 4);
            PayParams.startPay(activity, startuparams);
        } catch (Exception e) {
            e.printStackTrace();
            // The format hint toast appears only when the app config enables online pay points;
            // otherwise a bad payload only prints a stack trace.
            if (AppConfig.getInstance().getOnlinePayPoint()) {
                ToastUtils.show(activity, "\u8bf7\u4f20\u9012\u5e26\u6709order_id\u548cpay_point\u7684\u6b63\u786e\u7684Json");
            }

        }
    }


    @Override
    public void MMCShare(final String data, final String shareCallbackName) {
        try {

            // Only onSuccess is overridden, so the page hears about successful shares only, and
            // only from shares that go through shareToPlatform.
            ShareListener shareCallback = new PlatformShareCallback() {
                @Override
                public void onSuccess(Platform platform) {
                    ToastUtils.showToastRes(JsBridgeWebHandler.this.activity, R.string.base_share_success);
                    callJsFunction(webView, shareCallbackName, new JSONObject(), JsBridgeWebHandler.this.intentParams.getNwVersion());
                }
            };

            final JSONObject jsonObj = new JSONObject(data);
            final String title = jsonObj.optString("title");
            final String thumb = jsonObj.optString("thumb");
            final String shareLink = jsonObj.optString("shareLink");
            final String description = jsonObj.optString("description");
            final String channel = jsonObj.optString("channel");
            // Non-visitor sessions use the system share. An empty title shares the downloaded
            // thumb bitmap as a JPEG at quality 90; otherwise it shares plain text of title,
            // description and link. Neither path calls the page's callback.
            if (!AppConfig.getInstance().isVisitor()) {
                if (TextUtils.isEmpty(title)) {
                    mmc.image.ImageLoader.getInstance().load(activity, thumb, new mmc.image.BitmapLoadListener() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            AppHelper.shareBitmap(activity, bitmap, Bitmap.CompressFormat.JPEG, 90, title, "", "");
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
                } else {
                    AppHelper.shareText(activity, title, description, title + description + shareLink);
                }
            } else {
                // Visitor sessions map channel to a platform: wechat, moment, qq and qzone share
                // directly, and any other or empty channel falls through to the ShareDialog
                // picker.
                if (!TextUtils.isEmpty(channel)) {
                    Platform platform = null;
                    if ("wechat".equals(channel)) {
                        platform = Platform.WE_CHAT;
                    } else if ("moment".equals(channel)) {
                        platform = Platform.WE_CHAT_CIRCLE;
                    } else if ("qq".equals(channel)) {
                        platform = Platform.QQ;
                    } else if ("qzone".equals(channel)) {
                        platform = Platform.QZONE;
                    }
                    if (platform != null) {
                        shareToPlatform(shareLink, title, thumb, description, platform, shareCallback);
                        return;
                    }
                }
                // The picker subscription is bound to the activity's lifecycle, and the chosen
                // item's platform goes to shareToPlatform with the same fields and listener.
                new ShareDialog(activity, (LifecycleOwner) activity)
                        .showShare(new ShareDialog.ShareParams())
                        .as(LifecycleUtils.bindToLifecycle((LifecycleOwner) activity))
                        .subscribe(new Consumer<ShareDialog.ShareItem>() {
                            @Override
                            public void accept(ShareDialog.ShareItem shareInfo) throws Exception {
                                shareToPlatform(shareLink, title, thumb, description, shareInfo.getPlatform(), shareCallback);
                            }
                        }, RxClickUtils.getErrorConsumer());
            }
        } catch (Exception e) {
        }
    }


    /**
     * Replies to the callback stored by MMCGoto. With needRefresh true it replies on every call;
     * with false it replies only the first time, guarded by loginSuccessNotified. Example: a goto
     * with needRefresh false followed by three calls here sends one reply.
     */
    public void notifyCallback() {
        if (needRefresh) {
            if (!TextUtils.isEmpty(callbackName)) {
                callJsFunction(webView, callbackName, new JSONObject(), intentParams.getNwVersion());
            }
        } else {
            if (!loginSuccessNotified && !TextUtils.isEmpty(callbackName)) {
                loginSuccessNotified = true;
                callJsFunction(webView, callbackName, new JSONObject(), intentParams.getNwVersion());
            }
        }
    }

    /**
     * PayParams.handleResult decodes the result. The page is called back only when getResult
     * returns 1, the given activity exists and is not finishing, and a pay callback name is still
     * set.
     */
    public void onPayActivityResult(int requestCode, int resultCode, Intent data, final FragmentActivity fragmentActivity) {
        PayParams.handleResult(requestCode, resultCode, data, new PayParams.PayResultCallback() {
            @Override
            public void onResult(PayResultInfo payResultInfo) {
                if (payResultInfo != null && payResultInfo.getResult() == 1) {
                    if (fragmentActivity != null && !fragmentActivity.isFinishing() && payCallbackName != null) {
                        callJsFunction(webView, payCallbackName, payOrderJson, intentParams.getNwVersion());
                    }
                }
            }
        });
    }

    @Override
    public String getDeviceInfo(String callback) {
        // The same object is sent to the callback and returned, so a page can use either the
        // callback or the direct return value.
        final JSONObject obj = new JSONObject();
        try {
            obj.put("pluginid", intentParams.getAppName() + "@" + activity.getPackageName());
            obj.put("udid", DeviceUtils.getDeviceSn(activity));
            obj.put("deviceid", DeviceIdHelper.getDeviceId(activity));
            obj.put("module", Build.MODEL);
            obj.put("language", DeviceInfo.getLanguage(activity));
            obj.put("area", DeviceInfo.getCountry(activity));
            obj.put("systemversion", Build.VERSION.RELEASE);
            obj.put("platform", AppConfig.getInstance().getPlatform());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJsFunction(webView, callback, obj, intentParams.getNwVersion());
        return obj.toString();
    }

    @Override
    public String getUserInfo(String callback) {
        // Fields are added only when available: token when non-empty, and user fields only when a
        // uid exists and a local user is cached for it. The broad catch means a failure still
        // sends whatever was filled in so far.
        final JSONObject obj = new JSONObject();
        try {
            final String token = UserSession.getToken();
            if (!TextUtils.isEmpty(token)) {
                obj.put("token", token);
            }
            final String uid = UserSession.getUid();
            final User user = TextUtils.isEmpty(uid) ? null : userViewModel.getLocalUser(uid);
            if (user != null) {
                obj.put("userid", user.getId());
                obj.put("username", user.getId());
                obj.put("nickname", user.getNickname());
                obj.put("avatar", user.getAvatar());
                obj.put("mobilephone", user.getPhone());
            }
            obj.put("appid", AppConfig.getInstance().getAppId());
            obj.put("version", PackageUtils.getVersionName(activity));
            obj.put("channel", HttpConfig.getChannel(activity));
            obj.put("deviceid", DeviceUtils.getDeviceSn(activity));
            obj.put("platform", AppConfig.getInstance().getPlatform());
            obj.put("datacenter_id", AppConfig.getInstance().getDataCenterId());
            obj.put("user_center_id", UserCenterConfig.getInstance().getUserCenterId());
            obj.put("product_id", UserCenterConfig.getInstance().getProductId());
            // Reports the system notification switch, or false if the lookup failed.
            obj.put("is_push_service_open", isNotificationEnabled(activity));
        } catch (Exception e) {
        }
        callJsFunction(webView, callback, obj, intentParams.getNwVersion());
        return obj.toString();
    }

    /**
     * The page closed: its pending JS callbacks (login, pay, share) are dropped so nothing calls
     * back into a page that is gone.
     */
    public void release() {
        // Once the names are null, notifyCallback, the login receiver and onPayActivityResult all
        // skip their replies, since each checks for an empty or null name first.
        callbackName = null;
        loginCallbackName = null;
        payCallbackName = null;
        payOrderJson = null;
    }
}
