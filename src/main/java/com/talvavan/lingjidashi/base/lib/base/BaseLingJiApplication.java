/*
 * Sets up the whole application at process start: logging, routing, image loading, networking,
 * analytics, crash reporting, customer chat, sharing, the rich editor and more. attachBaseContext
 * records the start time and installs MultiDex. onCreate then runs process-wide setup and calls
 * initLibraries, which does nothing until AppSettings reports the protocol as agreed. Once agreed,
 * it initialises the third-party libraries, with empty hooks in between that subclasses can
 * override. initCoreLibs lets a caller run that library setup again later. Flags, keys and
 * versions come from the ConfigHolder singleton throughout, and some setup runs only in the main
 * process.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.text.EmojiCompat;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvavan.lingjidashi.base.lib.editor.EditorWebView;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.emoji.BundledEmojiCompatConfig;
import com.talvavan.lingjidashi.base.lib.http.HttpLoggingInterceptor;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshFooter;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;
import com.talvavan.richeditor.RichEditor;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.model.Response;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.evtelin.sdk.core.TrackConfig;
import com.evtelin.sdk.core.manager.TrackManager;
import com.umeng.analytics.MobclickAgent;
import com.lanvovo.dashi.share.ShareProxy;
import com.lanvovo.dashi.share.config.PlatformKeys;
import com.umeng.commonsdk.UMConfigure;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import mmc.image.ImageLoader2;
import okhttp3.OkHttpClient;

import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.app.MMCApplication;
import oms.mmc.liba_young.manage.ServiceLauncher;
import oms.mmc.performance.process.AppStartMonitor;
import oms.mmc.widget.DatePickerView;

import org.json.JSONObject;

/**
 * Subclasses change startup by overriding the onBaseInitHook methods; hooks 2 to 8 are called at
 * fixed points in onCreate or initLibraries.
 */
public class BaseLingJiApplication extends MMCApplication {

    /**
     * 上报接口请求错误
     */
    private void reportRequestError(Response response, Throwable e) {
        // Nothing is reported unless both the response and the throwable are present; any
        // exception while building or posting the report is swallowed so reporting cannot break
        // the request path.
        if (response != null && e != null) {
            try {
                // The toast is shown only when debug info is on, but the report below is built and
                // posted either way.
                if (ConfigHolder.getInstance().isShowDebugInfo()) {
                    ToastUtils2.showToast(this, "接口解析异常：" + response.getRawResponse().request().url().toString() + "   ----   " + e.getMessage());
                }
                String errorMsg = "----接口异常信息：" + response.getRawResponse().request().url().toString() + "   ----   " + e.getMessage();
                // The payload carries the request URL as target, the throwable message, the
                // channel code as from, and the full request headers as meta.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", "32");
                jsonObject.put("uin", "Android_" + "听芝");
                jsonObject.put("target", response.getRawResponse().request().url().toString());
                jsonObject.put("msg", e.getMessage());
                jsonObject.put("from", HttpRequestHeaders.getChannelCode(this));
                jsonObject.put("meta", response.getRawResponse().request().headers().toString());
                com.talvavan.lingjidashi.base.lib.http.ErrorLogInterceptor.postErrorLog(jsonObject);
            } catch (Exception ignored) {

            }
        }
    }

    private void initSdkServices() {
        String versionName = ConfigHolder.getInstance().getVersionName();
        boolean testEnvironment = ConfigHolder.getInstance().isTestEnvironment();
        // Passes the test-environment flag and version name from ConfigHolder to ServiceLauncher.
        ServiceLauncher.Companion.launch(this, testEnvironment, versionName, 2);
    }

    private void initSvgaPlayer() {
        SVGAAnimationPlayer.HttpCache.install(this);
    }

    private void initRxErrorHandler() {
        //加入全局的异常捕捉
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                String temp = "RxJava 全局onError() error: " + throwable.getMessage();
            }
        });
    }

    /**
     * 初始化下拉刷新插件样式
     */
    private void initRefreshStyles() {
        // These creators are used by every SmartRefreshLayout that does not set its own header or
        // footer, so they must be registered before such layouts are inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new LRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new LRefreshFooter(context));
    }

    private void initUnicornChat() {
        Unicorn.init(this, ConfigHolder.getInstance().getUnicornAppKey(), new YSFOptions(), new UnicornImageLoader() {
            @Override
            public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
                // 未给出尺寸时按原图加载
                if (width <= 0 || height <= 0) {
                    // Integer.MIN_VALUE is Glide's original-size marker. For example, a request
                    // with width 0 and height 300 loads the bitmap at its full size rather than a
                    // zero-width target.
                    width = Integer.MIN_VALUE;
                    height = Integer.MIN_VALUE;
                }
                // Uses the application context, so the load is not tied to any activity's
                // lifecycle.
                Glide.with(BaseLingJiApplication.this.getApplicationContext())
                        .asBitmap()
                        .load(uri)
                        .into(new SimpleTarget<Bitmap>(width, height) {
                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Success is forwarded here; a failed load is reported in
                                // onLoadFailed.
                                listener.onLoadComplete(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // Glide reports failure only with a drawable, so the chat listener
                                // gets a null throwable.
                                listener.onLoadFailed(null);
                            }
                        });
            }

            @Override
            @Nullable
            public Bitmap loadImageSync(String uri, int width, int height) {
                return null;
            }
        });
    }

    /**
     * 模块初始化工具类
     */
    private void initUtils() {
        AppUtils.init(this);
    }

    private void initModules() {
        // 富文本初始化
        RichEditor.getInstance().init(this, EditorWebView::new, () -> ConfigHolder.getInstance().isDebug());
        // 分享（微信、QQ），与 ShareHelper 用同一微信 AppID
        ShareProxy.getInstance().init(this, new PlatformKeys(ConfigHolder.getInstance().isTestEnv()
                ? "YOUR_WX_APP_ID_TEST" : "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"));
    }

    private void initImageLoader() {
        ImageLoader2.getInstance().setImageLoader(new LingJiImageLoader());
    }

    private void initOkHttp() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("[MMCHttp]");
        // BODY logs full request and response bodies in debug builds; NONE turns logging off
        // otherwise.
        loggingInterceptor.setLevel(ConfigHolder.getInstance().isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setLoggerLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        // The monitor interceptor is attached only when debug info is on.
        if (ConfigHolder.getInstance().isShowDebugInfo()) {
            builder.addNetworkInterceptor(new github.leavesc.monitor.MonitorInterceptor(this));
        }

        // Outside the test environment, every network-level exchange passes through
        // ErrorLogInterceptor, the same class reportRequestError posts through.
        if (!ConfigHolder.getInstance().isTestEnvironment()) {
            builder.addNetworkInterceptor(new com.talvavan.lingjidashi.base.lib.http.ErrorLogInterceptor());
        }

        //超时时间设置
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(25000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        //自动管理cookie
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));

        // Installs the client built above into OkGo globally with no caching and a retry count of
        // 0, so a failed request is not sent again.
        com.lzy.okgo.OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //必须设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)             //全局统一缓存模式
                .setCacheTime(-1L)                //全局统一缓存时间
                .setRetryCount(0);                                //全局统一超时重连次数，不重连

        // Registers a handler whose response and throwable are forwarded to reportRequestError,
        // which acts only when both are non-null.
        com.lzy.okrx2.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww()
                .Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww((response, e) -> reportRequestError(response, e));

    }

    private void initEmojiCompat() {
        // Any exception from EmojiCompat setup is swallowed so startup continues.
        try {
            EmojiCompat.init(new BundledEmojiCompatConfig(this));
        } catch (Exception ignored) {

        }
    }

    private void initStatistics() {
        TrackManager.getInstance()
                .init(this,
                        ConfigHolder.getInstance().getTrackAppKey(),
                        ConfigHolder.getInstance().getVersionName());
        // Tracking runs in test mode exactly when ConfigHolder reports the test environment, is
        // always enabled, and reports through the callback from DashiBaseSettings.
        TrackConfig.getInstance().setTestMode(ConfigHolder.getInstance().isTestEnvironment());

        TrackConfig.getInstance().setEnabled(true);
        TrackManager.getInstance().setCallback(DashiBaseSettings.getTrackCallback());
    }

    private void initBugly() {
        // Tagging the strategy with the channel code groups crash reports by distribution channel;
        // the debug flag is passed through to Bugly.init.
        BuglyStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(HttpRequestHeaders.getChannelCode(this));
        // 初始化Bugly
        Bugly.init(getApplicationContext(), ConfigHolder.getInstance().getBuglyAppId(), ConfigHolder.getInstance().isDebug(), strategy);
    }

    /**
     * ARouter初始化
     */
    private void initArouter() {
        // Logging and debug mode are switched on before ARouter.init, and only in debug builds.
        if (ConfigHolder.getInstance().isDebug()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(this);
    }


    public void setWebViewProcessSuffix(Context context) {

        // Application.getProcessName and setDataDirectorySuffix exist only from API 28. Separate
        // processes cannot share one WebView data directory, so each non-main process gets a
        // suffix equal to its process name, set before any WebView is created in it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!AppHelper.isMainProcess(context)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 初始化一部分核心库
     */
    public void initCoreLibs() {
        // initLibraries calls hook 3 itself once it gets past its guard.
        initLibraries();
    }

    /**
     * 判断是否 com.tardigrade.tz 包名
     **/
    public boolean isTardigradeApp() {
        // This is a substring test, so a package name that contains the fragment with extra text
        // around it also matches; the three checks below work the same way.
        if (getPackageName().contains("com.tardigrade.tz")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否 com.hl.melterio 包名
     **/
    public boolean isHlMelterioApp() {
        if (getPackageName().contains("com.hl.melterio")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否 omc.tz.sxcmj 包名
     **/
    public boolean isSxcmjApp() {
        if (getPackageName().contains("omc.tz.sxcmj")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否 sctz.bdtf.com 包名
     **/
    public boolean isBdtfApp() {
        if (getPackageName().contains("sctz.bdtf.com")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 初始化三方库及各模块
     */
    protected void initLibraries() {
        // Until the protocol is agreed, none of the calls below run. This includes hook 3, so a
        // later initCoreLibs call is needed to finish setup.
        if (!AppSettings.isProtocolAgreed()) {
            return;
        }
        // Tracking is initialised first so hook 4 and later steps can already record events.
        initStatistics();
        onBaseInitHook4();

        initUmengAnalytics();
        initUnicornChat();
        initOkHttp();
        onBaseInitHook6();
        initSvgaPlayer();

        // Crash reporting, hooks 5 and 2, refresh styles, and the editor and share modules run
        // only in the main process; the steps before and after this block run in every process.
        boolean mainProcess = AppHelper.isMainProcess(this);
        if (mainProcess) {
            onBaseInitHook5();
            initBugly();
            onBaseInitHook2();
            initRefreshStyles();
            initModules();
        }
        initSdkServices();
        initEmojiCompat();

        onBaseInitHook3();
    }


    /**
     * 此处是BaseApplication的初始化钩子，用于重写初始化过程
     */
    protected void onBaseInitHook1() {

    }

    protected void onBaseInitHook2() {

    }

    protected void onBaseInitHook3() {

    }

    protected void onBaseInitHook4() {

    }

    protected void onBaseInitHook5() {

    }

    protected void onBaseInitHook6() {

    }

    protected void onBaseInitHook7() {

    }

    protected void onBaseInitHook8() {

    }

    protected void initUmengAnalytics() {
        // When the app-test flag is set, the analytics SDK is not touched at all, not even
        // preInit.
        if (ConfigHolder.getInstance().isAppTestEnabled()) {
            return;
        }

        String appkey = ConfigHolder.getInstance().isTestEnvironment() ? "YOUR_UMENG_APPKEY_TEST" : "YOUR_UMENG_APPKEY";
        String channel = HttpRequestHeaders.getChannelCode(this);
        String secret = "YOUR_UMENG_MESSAGE_SECRET";
        // Each package check replaces the key and secret, and the checks run in order, so the last
        // match wins. For example, a package matching both the second and fourth fragments ends
        // with the fourth's key.
        if (isHlMelterioApp()) {
            appkey = "YOUR_UMENG_APPKEY_HL";
            secret = "";
        }
        if (isBdtfApp()) {
            appkey = "YOUR_UMENG_APPKEY_BDTF";
            secret = "";
        }

        if (isTardigradeApp()) {
            appkey = "YOUR_UMENG_APPKEY_TARDIGRADE";
            secret = "";
        }
        if (isSxcmjApp()) {
            appkey = "YOUR_UMENG_APPKEY_SXCMJ";
            secret = "";
        }
        // preInit happens regardless of agreement; the full init and page-mode setting below
        // happen only once the protocol is agreed.
        UMConfigure.preInit(this, appkey, channel);

        if (!AppSettings.isProtocolAgreed()) {
            return;
        }
        UMConfigure.init(this, appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, secret);
        // In manual mode no pages are collected automatically; screens must report their own page
        // starts and ends.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The start time is taken before super.attachBaseContext so startup timing begins as early
        // as possible.
        AppStartMonitor.getInstance().recordStartTime(base);
        super.attachBaseContext(base);
        // MultiDex needs the attached base context, so it is installed after
        // super.attachBaseContext and before onCreate loads any other classes.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initUtils();
        onBaseInitHook8();
        // Debug logging follows the build's debug flag and is never written to a file.
        DebugLog.setDebug(ConfigHolder.getInstance().isDebug());
        DebugLog.setSaveToFile(false);
        setWebViewProcessSuffix(this);
        // Hook 7 runs only in debug builds, while the Rx handler installs only in release, so
        // exactly one of the two runs.
        if (ConfigHolder.getInstance().isDebug()) {
            onBaseInitHook7();
        }
        if (!ConfigHolder.getInstance().isDebug()) {
            initRxErrorHandler();
        }
        initArouter();
        initImageLoader();
        initLibraries();

        // The date picker's upper bound becomes the current year plus one, so a device in year Y
        // allows dates up to Y+1.
        DatePickerView.MAX_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Glide stores its request on views under this id instead of the plain view tag, so views
        // may keep using setTag. It must be set before any view target is created.
        ViewTarget.setTagId(com.talvavan.lingjidashi.base.R.id.tab_glide);
    }

    public static boolean isLogin() {
        // Reads the login state straight from LoginStore; no state is kept in this class.
        return com.talvavan.lingjidashi.base.lib.bus.LoginStore.isLogin();
    }
}
