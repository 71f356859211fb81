/*
 * Hosts a web page inside a fragment. onCreate reads WebIntentParams from the arguments and
 * finishes the host activity when they or their URL are missing; onViewCreated then builds a fresh
 * WebView inside the inflated container. initViews runs a fixed sequence: helper and user agent,
 * page client, chrome client, JavaScript interfaces, then the load, because each later step uses
 * the WebViewHelper created first. The inner page client switches the WebView, progress bar and
 * reload layout between loading, error and loaded states, and SSL errors are either cancelled or
 * put to the user. Activity and permission results are forwarded to the result handler, the helper
 * and the image helper.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import oms.mmc.R;
import oms.mmc.app.bar.WebPageCallback;
import oms.mmc.callback.WebResultCallback;
import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.util.PackageUtils;
import oms.mmc.web.PayClassProvider;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.WebAppBridge;
import oms.mmc.web.WebChromeClientBase;
import oms.mmc.web.WebImageHelper;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebResultHandler;
import oms.mmc.web.WebBridgeConfig;
import oms.mmc.web.WebViewHelper;
import oms.mmc.web.WebViewUrlClient;
import oms.mmc.widget.BaseLingJiWebView;

/**
 * Browser fragment
 */
public class WebBrowserFragment extends BaseFragment implements WebResultCallback, WebPageCallback {
    public static final String TAG = WebBrowserFragment.class.getSimpleName();

    protected WebView webView;

    protected WebViewHelper jsBridge;

    protected WebResultHandler resultHandler;

    protected ProgressBar progressBar;

    protected View reloadLayout;

    protected WebIntentParams params;

    /**
     * Built once on the first SSL error and reused for later ones.
     */
    private AlertDialog sslDialog;

    /**
     * Holds the handler of the most recent SSL error; the dialog's buttons read this field, so a
     * reused dialog always acts on the latest handler.
     */
    private SslErrorHandler sslHandler;

    /**
     * Created for each new WebView in initViews and the only receiver of permission results.
     */
    private WebImageHelper permissionHelper;

    /**
     * When params is null no arguments are set, so onCreate later finds none and finishes the host
     * activity.
     */
    public static WebBrowserFragment newInstance(WebIntentParams params) {

        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle args = new Bundle();
        if (null != params) {
            // This key must match the one read back in onCreate.
            args.putParcelable("com_velviria_web_intent_params", params);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * One-button informational dialog, used here only to echo JavaScript alerts in debug builds.
     */
    private void showAlert(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Show SSL warning
     */
    protected void showSslWarning(final SslErrorHandler handler) {
        // Stored before the dialog check so a dialog built for an earlier error still proceeds or
        // cancels the handler passed now.
        sslHandler = handler;
        if (sslDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
            builder.setTitle(getString(R.string.oms_mmc_webView_ssl_warming_title));
            builder.setMessage(getString(R.string.oms_mmc_webView_ssl_warming));
            builder.setPositiveButton(getString(R.string.oms_mmc_webView_ssl_continue),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslHandler.proceed();
                        }
                    });
            builder.setNegativeButton(getString(R.string.oms_mmc_webView_ssl_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sslHandler.cancel();
                        }
                    });
            // Not cancelable, so the dialog can only close through a button, which always resolves
            // the handler.
            builder.setCancelable(false);
            sslDialog=builder.create();

        }
        // The showing check keeps a burst of SSL errors from stacking the same dialog.
        if (sslDialog != null && !sslDialog.isShowing()) {
            sslDialog.show();
        }
    }

    /**
     * Call it to make WebView reload
     */
    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result handler exists only when a product id was supplied, so both targets are
        // null-checked independently.
        if (resultHandler != null) {
            resultHandler.onActivityResult(requestCode, resultCode, data);
        }
        if (jsBridge != null) {
            jsBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * WebView 后退
     *
     * @return 如果为true，就代表消费了此次事件，否则需要Activity调用Activity的默认回退
     */
    @Override
    public boolean onBackPressed() {
        // Returns false when there is no WebView or no history, leaving the back press to the
        // activity.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Each of the three checks finishes the host activity and returns early, so params can
        // still be null or lack a URL afterwards; onViewCreated repeats the check.
        if (args == null) {
            getHostActivity().finish();
            return;
        }

        params = args.getParcelable("com_velviria_web_intent_params");
        if (params == null) {
            getHostActivity().finish();
            return;
        }

        if (TextUtils.isEmpty(params.getUrl())) {
            getHostActivity().finish();
            return;
        }

        // Runs only once params is known to carry a URL.
        initResultHandler(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds no WebView; initViews creates one and adds it to the web_container
        // frame.
        return inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview, null);
    }

    @Override
    public void onDestroy() {
        // The WebView is hidden and its children removed before super.onDestroy, then destroyed
        // afterwards with any throwable swallowed, and the reference is cleared.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
        }
        super.onDestroy();
        if (null != webView) {
            try {
                webView.destroy();
            } catch (Throwable tr) {
                // Ignored
            }
            if (null != webView) {
                webView = null;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Does nothing until initViews has created the image helper.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips view setup when onCreate bailed out, since the activity is already finishing.
        if (params == null || TextUtils.isEmpty(params.getUrl())) {
            return;
        }
        initViews();
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
    }

    /**
     * The WebPageCallback hooks are empty here; subclasses may override them.
     */
    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageClose() {

    }

    @Override
    public void onTitleChanged(String title) {

    }

    protected void addJsInterfaces() {
        // The host activity must implement PayClassProvider; otherwise this throws
        // IllegalArgumentException before any interface is added.
        if (!(getHostActivity() instanceof PayClassProvider)) {
            throw new IllegalArgumentException("当前Fragment对应的Activity必须实现IGetPayActivity接口");
        }
        Class payActivityClass = ((PayClassProvider) getHostActivity()).getPayClass();
        WebAppBridge bridge;
        // A configured shared bridge is reattached to the current activity, WebView and params
        // instead of building a new one.
        if (null == WebBridgeConfig.Provider.getInstance().getWebAppBridge()) {
            bridge = new WebAppBridge(getHostActivity(), payActivityClass, webView, params);
        } else {
            bridge = WebBridgeConfig.Provider.getInstance().getWebAppBridge();
            bridge.attach(getHostActivity(), payActivityClass, webView, params);
        }

        // The same bridge is exposed to page scripts under two global names, one for each call
        // interface.
        jsBridge.addJsInterface(new MMCJsCallJava(bridge), "lingjiWebApp");

        jsBridge.addJsInterface(new MMCJsCallJavaV2(bridge), "MMCWKEventClient");

    }

    protected void loadPageUrl() {
        String url = params.getUrl();
        String channel = params.getChannel();

        // channel to url if needed
        if (!TextUtils.isEmpty(channel) && !url.contains("channel")) {
            if (url.contains("?")) {
                url = url + "&";
            } else {
                url = url + "?";
            }
            url = url + "channel=" + channel;
        }
        if (DebugLog.DEBUG) {
            String logMessage = "WebView 加载的链接：" + url;
        }

        webView.loadUrl(url);
    }

    protected void initResultHandler(Bundle savedInstanceState) {
        // Created only when a product id is present; it restores its state from the saved bundle,
        // which is null on a first start, and reports back to this fragment.
        if (params != null && !TextUtils.isEmpty(params.getProductId())) {
            resultHandler = new WebResultHandler();
            resultHandler.onRestoreState(savedInstanceState);
            resultHandler.setCallback(this);

        }
    }

    /**
     * init views
     */
    protected void initViews() {
        progressBar = (ProgressBar) findView2(R.id.web_progressbar);
        reloadLayout = findView2(R.id.web_reload_layout);
        FrameLayout webContainer = (FrameLayout) findView2(R.id.web_container);

        // An existing WebView is destroyed and the image helper dropped, so a new helper is bound
        // to the replacement WebView below.
        if (webView != null) {
            webView.destroy();
            permissionHelper = null;
        }
        webView = new BaseLingJiWebView(getHostActivity());
        // From here on, the local layout params shadow the params field inside this method.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 places the WebView beneath the container's other children.
        webContainer.addView(webView, 0, params);


        reloadLayout.setVisibility(View.GONE);
        // Tapping the reload layout reloads the current page.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        // initJsBridge must come first because it creates jsBridge, which the client and interface
        // steps use; loading comes last so clients and interfaces are in place before the page
        // runs.
        initJsBridge();
        initWebViewClient();
        initChromeClient();
        addJsInterfaces();
        loadPageUrl();

        // The image helper is created for each new WebView when the views are rebuilt.
        // Its listeners are re-set each time.
        if (permissionHelper == null) {
            permissionHelper = new WebImageHelper(getHostActivity(), webView);
        }
        permissionHelper.setListeners();
    }

    /**
     * Init WebChromeClient
     */
    protected void initChromeClient() {
        // The launcher routes activity starts requested by the chrome client through the host
        // activity.
        WebChromeClientBase.ActivityLauncherCallback launcherCallback = new ActivityLauncher();
        BrowserChromeClient webChromeClient = new BrowserChromeClient(getHostActivity(), launcherCallback);
        jsBridge.setWebChromeClient(webChromeClient);
    }

    /**
     * Activity启动器
     */
    public class ActivityLauncher implements WebChromeClientBase.ActivityLauncherCallback {

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            getHostActivity().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Init JsBridge
     */
    protected void initJsBridge() {
        jsBridge = new WebViewHelper(webView);
        jsBridge.initSettings();

        // The online pay version goes into the user agent only when a product id is present;
        // otherwise null is passed.
        String version = params.getOnlinePayVersion();

        if (TextUtils.isEmpty(params.getProductId())) {
            version = null;
        }
        String versionName = PackageUtils.getVersionName(getHostActivity());
        // The built user agent is appended to the WebView's existing one by the helper.
        String ua = AppHelper.buildUserAgent(getHostActivity(), params.getAppSpell(), params.isGm(), version, versionName, params.getBussinessId());
        this.jsBridge.appendUserAgent(ua);
    }

    /**
     * Init WebViewClient
     */
    protected void initWebViewClient() {
        BrowserWebViewClient webViewClient = new BrowserWebViewClient(getHostActivity());
        this.jsBridge.setWebViewClient(webViewClient);
    }

    /**
     * WebChromeClient that shows the loading progress
     */
    public class BrowserChromeClient extends WebChromeClientBase {

        public BrowserChromeClient(Activity a, WebChromeClientBase.ActivityLauncherCallback callback) {
            super(a, callback);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // In debug builds the alert text is also shown in a native dialog; the base class
            // still handles the alert either way.
            if (DebugLog.DEBUG) {
                showAlert("WebView Alert消息", "地址 : " + url + "\n" + "消息 : " + message);
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 hides the bar; any other value shows it and sets that value.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }


    }

    /**
     * WebViewClient
     */
    public class BrowserWebViewClient extends WebViewUrlClient {

        /**
         * Reset at each page start and set by onReceivedError, so onPageFinished shows either the
         * page or the reload layout.
         */
        private boolean hasError = false;

        public BrowserWebViewClient(Context context) {
            super(context);
        }

        public boolean isHasError() {
            return !hasError;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            progressBar.setVisibility(View.GONE);
            if (hasError) {
                WebBrowserFragment.this.webView.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            } else {
                WebBrowserFragment.this.webView.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);

                // After a load without errors, calls the page's MMCReady JavaScript function.
                WebBrowserFragment.this.webView.loadUrl("javascript:MMCReady()");
            }

        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            // Clears the previous page's error so a successful reload shows the page again.
            hasError = false;
            progressBar.setVisibility(View.VISIBLE);
            WebBrowserFragment.this.webView.setVisibility(View.VISIBLE);
            reloadLayout.setVisibility(View.GONE);

        }

        @Override
        public void onReceivedError(WebView webView, int i, String str, String str2) {
            super.onReceivedError(webView, i, str, str2);
            hasError = true;
            // Hides the WebView and shows the reload layout at once, without waiting for the page
            // to finish.
            WebBrowserFragment.this.webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            reloadLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // When isGm is set the user chooses whether to continue; otherwise the load is
            // cancelled outright.
            if (params.isGm()) {
                showSslWarning(handler);
            } else {
                handler.cancel();
            }
        }
    }
}
