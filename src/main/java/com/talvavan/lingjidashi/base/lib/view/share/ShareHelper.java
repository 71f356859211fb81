/*
 * Routes share requests either to the system share sheet or to the share SDK, depending on the
 * switches read from ConfigHolder, and reports successful shares to the server. The dialog-based
 * entry points show a ShareDialog and wait for the user to pick a platform. They then hand the
 * content to ShareProxy, to a direct WeChat mini-program request, or to the system share. Image
 * and file shares first ask for storage permission. The ShareListener wrappers pass each SDK event
 * on to the caller's listener and, on success, also call requestShareInfo, which builds a GET
 * request from the ShareItem fields through buildShareRequest. The class holds no fields, and
 * onActivityResult passes SDK results on to ShareProxy when the switches allow.
 */
package com.talvavan.lingjidashi.base.lib.view.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.share.ShareProxy;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.info.PlatformShareCallback;
import com.lanvovo.dashi.share.info.ShareListener;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.AppConfig.RemoteConfig;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.WxUtil;
import com.talvavan.lingjidashi.base.lib.utils.lunar.PermissionRequester;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

import mmc.image.BitmapCallback;
import mmc.image.ImageLoader;

import oms.mmc.permissionsutil.PermissionHandler;
import oms.mmc.permissionsutil.PermissionRationales.PermissionRationale;
import oms.mmc.util.AppHelper;

/**
 * <p>分享帮助类</p>
 */
public class ShareHelper {

    /**
     * 分享图片
     *
     * @param activity 上下文
     * @param bitmap   要分享的图片
     * @param title    标题
     */
    public static void shareImage(FragmentActivity activity, final Bitmap bitmap, String title) {
        // When the SDK share switch is off, the bitmap goes to the system share as a JPEG at
        // quality 90 with the title as text, and no dialog is shown.
        if (!ConfigHolder.getInstance().isShareEnabled()) {
            AppHelper.shareBitmap(activity, bitmap, Bitmap.CompressFormat.JPEG,
                    90, title, "", "");
            return;
        }
        ShareDialog shareDialog = new ShareDialog(activity, activity);
        final ShareDialog.ShareItem item = new ShareDialog.ShareItem();
        item.setTitle(title);
        // The dialog's observable emits the platform the user picked, and the subscription is tied
        // to the activity's lifecycle through RxLifecycleUtil.
        shareDialog.showPlatforms(item)
                .as(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(new Consumer<ShareDialog.ShareResult>() {
                    @Override
                    public void accept(ShareDialog.ShareResult shareResult) throws Exception {
                        // The picked platform goes to the permission-checked bitmap share, which
                        // shows a success toast but reports nothing back to this caller.
                        shareBitmapToPlatformNoCallback(activity, bitmap, shareResult.getPlatform(), title);
                    }
                });
    }

    /**
     * 分享网页（内部会判断开关调用sdk分享或者调用系统分享）
     *
     * @param activity    上下文
     * @param url         链接地址
     * @param title       标题
     * @param description 描述
     * @param imgUrl      图片地址
     * @param filePath    微信小程序文件路径
     * @param item        分享内容
     * @param callback    分享回调
     */
    public static void shareWebPageWithCallback(final FragmentActivity activity, final String url, final String title,
                                                final String description, final String imgUrl, final String filePath, ShareDialog.ShareItem item, final PlatformShareCallback callback) {
        // System fallback: the shared text is title, description and url joined by '#'; for
        // example title "A", description "B" and url "u" give "A#B#u".
        if (!ConfigHolder.getInstance().isShareEnabled()) {
            AppHelper.shareText(activity, title, title, title + "#" + description + "#" + url);
            // 系统分享没有回调，5秒后自动走成功回调
            new Handler().postDelayed(() -> {
                // The system sheet reports no result, so after 5000 ms the caller gets onSuccess
                // with Platform.QQ whatever app was used, unless the activity is gone by then. The
                // no-argument Handler posts to the calling thread's Looper, so this must run on a
                // thread that has one, such as the main thread.
                if (callback != null && !AppHelper.isActivityGone(activity)) {
                    callback.onSuccess(Platform.QQ);
                }
            }, 5000);
            return;
        }
        // The same activity is passed to both constructor parameters of ShareDialog.
        ShareDialog shareDialog = new ShareDialog(activity, activity);
        // A null item becomes an empty ShareItem, so the dialog and the later report always get an
        // object; whether the report is sent then depends on its isValid().
        final ShareDialog.ShareItem finalItem = item == null ? new ShareDialog.ShareItem() : item;
        shareDialog.showPlatforms(finalItem)
                .as(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(new Consumer<ShareDialog.ShareResult>() {
                               @Override
                               public void accept(ShareDialog.ShareResult shareResult) throws Exception {
                                   // The remote "is_share_mini" flag defaults to "1" when it is
                                   // unset, so the mini-program branch is on unless the config
                                   // gives some other value.
                                   String isShareMini = RemoteConfig.getInstance().getString("is_share_mini", "1");
                                   // The direct mini-program card is used only when all three
                                   // conditions hold: the user picked WeChat, a page path was
                                   // given, and the flag is "1". For example, WE_CHAT with path
                                   // "pages/index" and flag "1" takes this branch, while WE_CHAT
                                   // with a null or empty path falls through to the ShareProxy
                                   // share below.
                                   if (shareResult.getPlatform() == Platform.WE_CHAT && !TextUtils.isEmpty(filePath) && "1".equals(isShareMini)) {
                                       // The string argument reaches WXMiniProgramObject.userName
                                       // as the mini program's original id, and imgUrl is loaded
                                       // as the card thumbnail.
                                       shareMiniProgramWithBitmap(activity,
                                               "YOUR_MINI_PROGRAM_ID", filePath, url, title, description, imgUrl);
                                       // Success is reported as soon as the request is handed off,
                                       // without waiting for WeChat's answer, and the share report
                                       // is sent at the same point.
                                       if (callback != null) {
                                           callback.onSuccess(shareResult.getPlatform());
                                       }

                                       requestShareInfo(finalItem);

                                   } else {
                                       // Every other case goes through ShareProxy, with the
                                       // callback used as a ShareListener. The report is sent only
                                       // from the proxy's success event.
                                       shareMiniProgram(activity, url, title, imgUrl, description,
                                               shareResult.getPlatform(), finalItem, callback);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any error from the dialog stream shows a generic failure toast;
                                // the callback is not told.
                                ToastUtil.showToast(activity, R.string.base_operation_fail);
                            }
                        });
    }

    /**
     * 分享网页（内部会判断开关调用sdk分享或者调用系统分享）
     *
     * @param activity    上下文
     * @param url         链接地址
     * @param title       标题
     * @param description 描述
     * @param imgUrl      图片地址
     * @param item        分享内容
     * @param callback    分享回调
     */
    public static void shareWebPage(FragmentActivity activity, String url, String title, String description, String imgUrl,
                                    ShareDialog.ShareItem item, final PlatformShareCallback callback) {
        // Passes an empty page path, so the WeChat mini-program branch is never taken and every
        // platform goes through ShareProxy.
        shareWebPageWithCallback(activity, url, title, description, imgUrl, "", item, callback);
    }

    public static void shareWebPageNoPath(FragmentActivity activity, String url, String title, String description, String imgUrl,
                                          PlatformShareCallback callback) {
        // A null item is replaced by an empty ShareItem inside shareWebPageWithCallback.
        shareWebPage(activity, url, title, description, imgUrl, null, callback);
    }

    /**
     * 分享网页，图标使用资源文件(内部会判断开关调用sdk分享或者调用系统分享)
     *
     * @param activity    上下文
     * @param url         链接地址
     * @param title       标题
     * @param description 描述
     * @param iconRes     icon资源文件id
     * @param item        分享内容
     * @param callback    分享回调
     */
    public static void shareWebPageRes(final FragmentActivity activity, final String url, final String title,
                                       final String description, final int iconRes, String path, ShareDialog.ShareItem item, final PlatformShareCallback callback) {
        // Same system fallback as shareWebPageWithCallback, except that the delayed success after
        // 5000 ms carries a null platform instead of QQ.
        if (!ConfigHolder.getInstance().isShareEnabled()) {
            AppHelper.shareText(activity, title, title, title + "#" + description + "#" + url);
            // 系统分享没有回调，5秒后自动走成功回调
            new Handler().postDelayed(() -> {
                if (callback != null && !AppHelper.isActivityGone(activity)) {
                    callback.onSuccess(null);
                }
            }, 5000);
            return;
        }
        final ShareDialog shareDialog = new ShareDialog(activity, activity);
        // A null item becomes an empty ShareItem for the dialog and for the success report.
        final ShareDialog.ShareItem shareItem = item == null ? new ShareDialog.ShareItem() : item;
        shareDialog.showPlatforms(shareItem)
                .as(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(new Consumer<ShareDialog.ShareResult>() {
                    @Override
                    public void accept(ShareDialog.ShareResult shareResult) throws Exception {
                        // The icon is a resource id here, so every platform, WeChat included, goes
                        // through ShareProxy.shareWebPageResId with no mini-program branch.
                        shareMiniProgramWithType(activity, url, title, iconRes, description,
                                shareResult.getPlatform(), shareItem, callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast(activity, R.string.base_operation_fail);
                    }
                });


    }

    /**
     * 分享网页，图标使用资源文件(内部会判断开关调用sdk分享或者调用系统分享)
     *
     * @param activity    上下文
     * @param url         链接地址
     * @param title       标题
     * @param description 描述
     * @param iconRes     icon资源文件id
     * @param item        分享内容
     * @param callback    分享回调
     */
    public static void shareWebPageRes(final FragmentActivity activity, final String url, final String title,
                                       final String description, final int iconRes, ShareDialog.ShareItem item, final PlatformShareCallback callback) {
        shareWebPageRes(activity, url, title,
                description, iconRes, "", item, callback);
    }

    /**
     * Skips the report only for a non-null item that isValid() rejects; a null item still sends
     * the request, with no query parameters.
     */
    public static void requestShareInfo(ShareDialog.ShareItem item) {
        if (item != null && !item.isValid()) {
            return;
        }

        // Fire-and-forget: the request runs on the schedulers from RxSchedulers.create() and is
        // subscribed with RxHelper.errorConsumer(), and nothing reaches the caller.
        buildShareRequest(item)
                .compose(RxSchedulers.create())
                .subscribe(RxHelper.errorConsumer());
    }

    /**
     * 分享图片到第三方
     *
     * @param activity 上下文
     * @param bitmap   要分享的图片
     * @param platform 分享的平台
     * @param descr    描述
     * @param callback 成功回调
     */
    public static void shareBitmapToPlatform(final FragmentActivity activity, final Bitmap bitmap, final Platform platform,
                                             final String descr, final SuccessCallback callback) {
        // With the switch off, the bitmap goes to the system share as a JPEG at quality 90 with
        // descr as text, and the callback is never called on this path.
        if (!ConfigHolder.getInstance().isShareEnabled()) {
            AppHelper.shareBitmap(activity, bitmap, Bitmap.CompressFormat.JPEG,
                    90, descr, "", "");
            return;
        }
        // One rationale covers both storage permissions requested below.
        PermissionRationale[] rationales = new PermissionRationale[]{
                new PermissionRationale(activity, R.string.base_permission_record_storage_tip, R
                        .string.base_permission_record_storage_denied_tip),
        };
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new PermissionRequester().requestPermissions(activity, permissions, rationales).flatMap(
                new Function<PermissionRequester.PermissionResult, ObservableSource<Bitmap>>() {
                    @Override
                    public ObservableSource<Bitmap> apply(PermissionRequester.PermissionResult permissionResult) throws Exception {
                        // A denial maps to an empty stream, so nothing is shared and neither the
                        // callback nor a toast fires; only a grant lets the bitmap through.
                        return permissionResult.isGranted() ? Observable.just(bitmap) : Observable.<Bitmap>empty();
                    }
                })
                .as(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap value) throws Exception {
                        // The callback and the success toast run only on the SDK's success event.
                        // Only onSuccess is overridden here, so the other events get
                        // PlatformShareCallback's own handling.
                        shareBitmapWithListener(activity, value, platform, new PlatformShareCallback() {
                            @Override
                            public void onSuccess(Platform platform) {
                                if (null != callback) {
                                    callback.onSuccess();
                                }
                                ToastUtil.showToast(activity, R.string.base_share_success);
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the permission request or the share step are only printed.
                        throwable.printStackTrace();
                    }
                });
    }

    public static void shareBitmapToPlatformNoCallback(final FragmentActivity activity, final Bitmap bitmap, final Platform platform,
                                                       final String descr) {
        // With a null callback, the success toast is the only sign of success.
        shareBitmapToPlatform(activity, bitmap, platform, descr, null);
    }

    /**
     * 加载图标后分享小程序，加载失败时使用默认logo
     *
     * @param activity   上下文
     * @param userName   微信小程序原始id
     * @param path       微信小程序文件路径
     * @param webpageUrl 网页链接
     * @param title      标题
     * @param desc       描述
     * @param iconUrl    图标的网络地址
     */
    public static void shareMiniProgramWithBitmap(final Activity activity, final String userName, final String path, final String webpageUrl,
                                                  final String title, final String desc, String iconUrl) {
        // Both outcomes end in the same WeChat request, so the share goes ahead even when the icon
        // URL can't be loaded; the fallback thumbnail is the base_common_logo drawable.
        final BitmapCallback callback = new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                shareToWeChatMiniProgram(bitmap, activity, userName, path, webpageUrl, title, desc);
            }

            @Override
            public void onFailed() {
                shareToWeChatMiniProgram(BitmapFactory.decodeResource(activity.getResources(), R.drawable
                        .base_common_logo), activity, userName, path, webpageUrl, title, desc);
            }
        };
        // The share itself starts only after the loader calls back, so the icon is resolved before
        // the request is built.
        ImageLoader.getInstance().loadBitmap(activity, iconUrl, callback);
    }

    /**
     * 通过分享SDK分享到指定平台
     *
     * @param activity    上下文
     * @param url         链接地址
     * @param title       标题
     * @param imgUrl      图片地址
     * @param description 描述
     * @param platform    要分享的平台
     * @param item        分享内容
     * @param listener    回调函数
     */
    public static void shareMiniProgram(final Activity activity, final String url, final String title,
                                        final String imgUrl, final String description, final Platform platform,
                                        final ShareDialog.ShareItem item, final ShareListener listener) {
        // Each SDK event is passed to the caller's listener when that listener is not null.
        // onSuccess also sends the share report for item, and a null item still reports, without
        // parameters.
        ShareProxy.getInstance().shareMiniProgram(activity, url, title, imgUrl, description, platform, new ShareListener() {
            @Override
            public void onSuccess(Platform platform) {
                if (null != listener) {
                    listener.onSuccess(platform);
                }
                requestShareInfo(item);
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                if (null != listener) {
                    listener.onError(platform, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform) {
                if (null != listener) {
                    listener.onCancel(platform);
                }
            }

            @Override
            public void onStart(Platform platform) {
                if (null != listener) {
                    listener.onStart(platform);
                }
            }
        });
    }

    /**
     * The page as a WeChat mini program (the content pages' form: the page link, title, description and
     * cover; the mini program's own link; what the share reports).
     */
    public static void shareMiniProgram(Activity activity, String url, String title, String description, String cover,
                                        String miniProgramUrl, ShareDialog.ShareParams params, ShareListener listener) {
        // The share proxy shares the page link; the mini program link has no place in it.
        shareMiniProgram(activity, url, title, cover, description, Platform.WE_CHAT, params.toShareItem(), listener);
    }

    /**
     * Passes a null item, so the success report is sent without query parameters.
     */
    public static void shareMiniProgramNoPath(final Activity activity, final String url, final String title,
                                              final String imgUrl, final String description, final Platform platform, final ShareListener listener) {
        shareMiniProgram(activity, url, title, imgUrl, description, platform, null, listener);

    }

    /**
     * 通过分享SDK分享到指定平台，图标使用资源文件
     *
     * @param activity    上下文
     * @param url         链接地址
     * @param title       标题
     * @param iconRes     icon资源文件id
     * @param description 描述
     * @param platform    要分享的平台
     * @param item        分享内容
     * @param listener    回调函数
     */
    public static void shareMiniProgramWithType(final Activity activity, final String url, final String title,
                                                int iconRes, final String description, final Platform platform,
                                                final ShareDialog.ShareItem item, final ShareListener listener) {

        // Event forwarding matches shareMiniProgram, but the icon is a drawable resource id
        // instead of an image URL.
        ShareProxy.getInstance().shareWebPageResId(activity, title, description, iconRes, url, platform, new ShareListener() {
            @Override
            public void onSuccess(Platform platform) {
                if (null != listener) {
                    listener.onSuccess(platform);
                }
                requestShareInfo(item);
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                if (null != listener) {
                    listener.onError(platform, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform) {
                if (null != listener) {
                    listener.onCancel(platform);
                }
            }

            @Override
            public void onStart(Platform platform) {
                if (null != listener) {
                    listener.onStart(platform);
                }
            }
        });
    }

    /**
     * 申请存储权限后分享图片
     *
     * @param activity  上下文
     * @param imagePath 图片路径
     * @param platform  要分享的平台
     * @param listener  分享结果回调
     */
    public static void shareImageWithPermission(final Activity activity, final String imagePath, final Platform platform, final ShareListener listener) {
        PermissionRationale[] rationales = new PermissionRationale[]{
                new PermissionRationale(activity, R.string.base_permission_record_storage_tip, R
                        .string.base_permission_record_storage_denied_tip),
        };
        // The activity must be a FragmentActivity, because it is cast for both the request and the
        // callbacks; a plain Activity throws ClassCastException here.
        PermissionHandler.requestPermissions(
                (FragmentActivity) activity
                , new PermissionHandler.FragmentPermissionCompatCallBacks((FragmentActivity) activity, rationales) {
                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial, only the denied tip is shown; the listener gets no event.
                        ToastUtil.showToast(activity, R.string.base_permission_record_storage_denied_tip);
                    }

                    @Override
                    public void onGranted() {
                        // The image is shared as a File built from imagePath. The report after
                        // success has no item, so it carries no parameters.
                        ShareProxy.getInstance().shareFile(activity, new java.io.File(imagePath), platform, new ShareListener() {

                            @Override
                            public void onSuccess(Platform platform) {
                                if (null != listener) {
                                    listener.onSuccess(platform);
                                }
                                requestShareInfo(null);
                            }

                            @Override
                            public void onError(Platform platform, Throwable throwable) {
                                if (null != listener) {
                                    listener.onError(platform, throwable);
                                }
                            }

                            @Override
                            public void onCancel(Platform platform) {
                                if (null != listener) {
                                    listener.onCancel(platform);
                                }
                            }

                            @Override
                            public void onStart(Platform platform) {
                                if (null != listener) {
                                    listener.onStart(platform);
                                }
                            }
                        });
                    }
                },
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    /**
     * 分享位图
     *
     * @param activity 上下文
     * @param mBitmap  位图
     * @param platform 要分享的平台
     * @param listener 分享结果回调
     */
    private static void shareBitmapWithListener(Activity activity, Bitmap mBitmap, Platform platform, final ShareListener listener) {
        // The bitmap path used once storage permission is granted. Forwarding matches the other
        // wrappers, and success sends the report with no item.
        ShareProxy.getInstance().shareBitmap(activity, mBitmap, platform, new ShareListener() {
            @Override
            public void onSuccess(Platform platform) {
                if (null != listener) {
                    listener.onSuccess(platform);
                }
                requestShareInfo(null);
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                if (null != listener) {
                    listener.onError(platform, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform) {
                if (null != listener) {
                    listener.onCancel(platform);
                }
            }

            @Override
            public void onStart(Platform platform) {
                if (null != listener) {
                    listener.onStart(platform);
                }
            }
        });
    }

    /**
     * 分享SDK的onActivityResult处理
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach ShareProxy only when the mini-share switch is off and the SDK share switch
        // is on; for the other combinations of the two switches the call does nothing.
        if (!ConfigHolder.getInstance().isMiniShareEnabled()) {
            if (ConfigHolder.getInstance().isShareEnabled()) {
                ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 请求分享数据的具体实现
     */
    public static Observable<HttpModel> buildShareRequest(ShareDialog.ShareItem item) {
        // The TypeToken gives HttpRequestUtils the HttpModel type to parse the response into.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.r3;
        // The request is a GET to UrlConstants.r3, sent under the "Share" tag with the app context
        // from AppContextHolder.
        HttpMethod httpMethod = HttpMethod.GET;
        HttpParams httpParams = new HttpParams();
        // Only non-empty fields become query parameters; for example an item with source "home",
        // ident null and id "" yields only source=home. A null item gives a request with no
        // parameters.
        if (null != item) {
            if (!TextUtils.isEmpty(item.getSource())) {
                httpParams.put("source", item.getSource());
            }
            if (!TextUtils.isEmpty(item.getIdent())) {
                httpParams.put("ident", item.getIdent());
            }
            if (!TextUtils.isEmpty(item.getId())) {
                httpParams.put("id", item.getId());
            }
            if (!TextUtils.isEmpty(item.getGroupId())) {
                httpParams.put("group_id", item.getGroupId());
            }
        }
        return HttpRequestUtils.request(AppContextHolder.getInstance().getContext(),
                "Share", httpMethod, url, type, httpParams);
    }

    // 将分享内容通过微信分享的方式分享
    private static void shareToWeChatMiniProgram(Bitmap bmp, Activity activity, String userName, String path, String webpageUrl,
                                                 String title, String desc) {
        // The WeChat app id is picked by isTestEnv(), while the mini-program type below is picked
        // by isOnlineEnv(); the two checks are separate calls.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ConfigHolder.getInstance().isTestEnv()
                ? "YOUR_WX_APP_ID_TEST" : "YOUR_WX_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        if (ConfigHolder.getInstance().isOnlineEnv()) {
            // The online environment gets the release mini program, and every other environment
            // gets the preview build.
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        }
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = desc;               // 小程序消息desc
        // The thumbnail bytes come from WxUtil.compressThumb, given the bitmap and true.
        msg.thumbData = WxUtil.compressThumb(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string is built by WxUtil from the "miniProgram" tag, so WeChat's
        // response can be matched to this request.
        req.transaction = WxUtil.buildTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the card to a chat, not to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The boolean returned by sendReq is not checked, so callers can't tell whether WeChat
        // accepted the request.
        api.sendReq(req);
    }

    /**
     * Argument-free success signal used by shareBitmapToPlatform, whose platform is already known
     * to the caller.
     */
    public interface SuccessCallback {
        void onSuccess();
    }



    /** Reports what the params share (to the group their id names). */
    public static void share(ShareDialog.ShareParams params) {
        // Only the report is sent; this call shares nothing.
        requestShareInfo(params.toShareItem());
    }

    /** The params' link as a WeChat mini program, from the activity on top; reported on success. */
    public static void shareMiniProgram(ShareDialog.ShareParams params) {
        // If there is no activity on top, the call returns silently. Otherwise the link is shared
        // to WeChat through ShareProxy with no listener, and the report goes out on success.
        Activity activity = com.talvavan.lingjidashi.base.lib.activity.ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        shareMiniProgram(activity, params.getLinkUrl(), params.getTitle(), params.getImageUrl(), params.getContent(),
                Platform.WE_CHAT, params.toShareItem(), null);
    }

    // The forms the master's pages call: a web page (or WeChat mini-program card, with a page
    // path) shared through the platform dialog; the params carry the share report's source.

    /** The share report's details (its source); it is a {@link ShareDialog.ShareItem}. */
    public static class ShareParams extends ShareDialog.ShareItem {
    }

    public static void share(FragmentActivity activity, String url, String title, String description,
                             String imgUrl, ShareListener listener) {
        // With a null path and a null item, the mini-program branch is never taken, and an empty
        // ShareItem is used for the dialog and the report.
        shareWebPageWithCallback(activity, url, title, description, imgUrl, null, null, toCallback(listener));
    }

    public static void shareMiniProgram(Activity activity, String url, String title, String description,
                                        String imgUrl, String path, ShareParams params, ShareListener listener) {
        // Only a FragmentActivity can host the dialog here. Any other activity makes the call do
        // nothing, and the listener gets no event.
        if (activity instanceof FragmentActivity) {
            shareWebPageWithCallback((FragmentActivity) activity, url, title, description, imgUrl, path, params,
                    toCallback(listener));
        }
    }

    public static void shareImageWithCallback(Activity activity, String url, String title, String description,
                                              String imgUrl, ShareParams params, ShareListener listener) {
        // Resolves to the path-taking overload above with a null path, so WeChat goes through
        // ShareProxy like the other platforms.
        shareMiniProgram(activity, url, title, description, imgUrl, (String) null, params, listener);
    }

    public static void shareLinkToPlatformWithCallback(Activity activity, String url, String title,
                                                       String description, String imgUrl, ShareParams params,
                                                       ShareListener listener) {
        // Same delegation as shareImageWithCallback: a dialog share with no page path.
        shareMiniProgram(activity, url, title, description, imgUrl, (String) null, params, listener);
    }

    /**
     * Adapts a ShareListener, which may be null, to the PlatformShareCallback that
     * shareWebPageWithCallback takes. onStart is not overridden, so start events get
     * PlatformShareCallback's own handling.
     */
    private static PlatformShareCallback toCallback(final ShareListener listener) {
        return new PlatformShareCallback() {
            @Override
            public void onSuccess(Platform platform) {
                if (listener != null) {
                    listener.onSuccess(platform);
                }
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                if (listener != null) {
                    listener.onError(platform, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform) {
                if (listener != null) {
                    listener.onCancel(platform);
                }
            }
        };
    }
}
