/*
 * Drives a WebView-based rich text editor. initWebView configures the view, installs the client
 * wrappers and loads the subclass's start page. JavaScript requests go through runWhenReady, which
 * waits until that page has finished loading. Results come either from evaluateJavascript or,
 * below API 19, from a JavaScript alert that the chrome client routes to a callback stored in the
 * cache map. Both paths end in onJsResult, which strips quotes and escapes before handing the text
 * to the caller. Listeners are held in fields and compared by identity, and destroy releases the
 * WebView.
 */
package com.talvavan.richeditor;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvavan.richeditor.enums.TitleSizeEnum;
import com.talvavan.richeditor.EditorUtils;

import java.util.HashMap;

public abstract class AbstractWebEditor implements Editor {
    protected WebClientHelper webClientHelper = new WebClientHelper();
    protected ChromeClientHelper chromeClientHelper = new ChromeClientHelper();
    private PageListener pageListener;
    /**
     * Set by WebClientHelper.onPageFinished and true only while the last finished page is the
     * start URL; runWhenReady polls until it is true.
     */
    private boolean imageDialog = false;
    private StyleListener styleListener;//样式监听
    private BooleanCallback booleanCallback;
    private TitleSizeEnum titleSize = TitleSizeEnum.H0;
    /**
     * Callbacks for the alert-based path below API 19, keyed by URL; evaluateJs always uses
     * getStartUrl() as the key, so a later pending call replaces an earlier one.
     */
    private HashMap<String, ValueCallback2> cache;
    /**
     * The editor's WebView, null before initWebView and after destroy; the retry in runWhenReady
     * checks it to stop once the view is gone.
     */
    private WebView cacheDirty;

    /**
     * Example: going from H2 to H0 with the flag set stores H0 and calls the listener with (H2,
     * H0, true); with the flag false nothing changes.
     */
    protected void notifyTitleSize(boolean titleSizeChanged, TitleSizeEnum newTitleSize) {
        // 只有标志位为true时才更新标题大小并通知监听
        if (titleSizeChanged) {
            TitleSizeEnum oldTitleSize = titleSize;
            this.titleSize = newTitleSize;

            if (styleListener != null) {
                styleListener.onTitleSizeChanged(oldTitleSize, newTitleSize, newTitleSize == TitleSizeEnum.H0);
            }
        }
    }

    /**
     * On API 19 and above the script's value arrives in the ValueCallback; otherwise url is loaded
     * as a page and the answer is expected through onJsAlert, which looks up the callback stored
     * here.
     */
    private void evaluateJs(String url, final ValueCallback2 callback) {
        if (isJsSupported()) {
            cacheDirty.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    onJsResult(callback, s);
                }
            });
        } else {
            cache.put(getStartUrl(), callback);
            cacheDirty.loadUrl(url);
        }
    }

    //子类直接重写
    protected abstract boolean shouldOverrideUrlLoading2(WebView view, String url);

    /**
     * Hook called from initWebView after JavaScript and UTF-8 are set, so a subclass can change
     * those defaults; empty by default.
     */
    protected void configureSettings(WebSettings settings) {

    }

    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The client registers itself with the helper on each callback before delegating.
                webClientHelper.setPageLoaded(this);
                webClientHelper.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webClientHelper.setPageLoaded(this);
                return webClientHelper.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    protected WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {//监听js中的alert事件
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The base result is ignored; returning the helper's true tells the WebView the
                // alert is handled, so no dialog appears.
                super.onJsAlert(view,url,message,result);
                return  chromeClientHelper.onJsAlert(view, url, message, result);
            }
        };
    }

    protected boolean isJsSupported() {
        // API 19 (KITKAT) is where WebView.evaluateJavascript became available.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    protected abstract String getStartUrl();

    public StyleListener getStyleListener() {
        return styleListener;
    }

    public PageListener getPageListener() {
        return pageListener;
    }

    public BooleanCallback getBooleanCallback() {
        return booleanCallback;
    }

    /**
     * Before the start page has loaded, the call re-posts itself every 100 ms until imageDialog
     * turns true, then evaluates once.
     */
    protected void runWhenReady(final String url, final ValueCallback2 callback) {
        if (imageDialog) {
            evaluateJs(url, callback);
        } else {
            cacheDirty.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cacheDirty != null) {
                        runWhenReady(url, callback);
                    }
                }
            }, 100);
        }
    }

    protected void runJs(String url) {
        runWhenReady(url, null);
    }

    @Override
    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    @Override
    public void getImageSrc(int index, final ValueCallback2 callback) {
        // index is spliced into the script unchecked; for index 2 the script reads the src of the
        // third img element.
        String url = "document.getElementsByTagName('img')[" + index + "].getAttribute('src')";
        // The wrapper receives text already formatted by onJsResult and runs it through onJsResult
        // again before passing it on; with a null callback the result is dropped.
        runWhenReady(url, new ValueCallback2() {
            @Override
            public void onReceiveValue(String s) {
                if (callback != null) {
                    onJsResult(callback, s);
                }
            }
        });
    }

    @Override
    public TitleSizeEnum getTitleSize() {
        return titleSize;
    }

    @Override
    public boolean isStyleListener(StyleListener listener) {
        return styleListener == listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initWebView(WebView webView) {
        cacheDirty = webView;
        // The cache survives repeated initWebView calls; only the WebView reference is replaced.
        if (cache == null) {
            cache = new HashMap<>(16);
        }
        WebView activity = cacheDirty;
        activity.setVerticalScrollBarEnabled(false);//右侧滚动条
        activity.setHorizontalScrollBarEnabled(false);//底部滚动条
        WebSettings settings = activity.getSettings();
        settings.setJavaScriptEnabled(true);//启用js
        settings.setDefaultTextEncodingName("utf-8");
        configureSettings(settings);
        // Clients are installed before loadUrl so the start page's onPageFinished reaches
        // WebClientHelper and sets imageDialog.
        activity.setWebChromeClient(createWebChromeClient());
        activity.setWebViewClient(createWebViewClient());
        activity.loadUrl(getStartUrl());
        //webview 调试
        RichEditor.Interceptor2 interceptor2 = RichEditor.getInstance().getInterceptor();
        // Debugging is switched only when an interceptor exists; setWebContentsDebuggingEnabled is
        // static and applies to every WebView in the process.
        if (interceptor2 != null) {
            boolean debug = interceptor2.isDebug();
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(debug);
            }
        }
    }

    @Override
    public boolean isBooleanCallback(BooleanCallback callback) {
        // Identity comparison, as in the other is* methods: an equal but different instance yields
        // false.
        return booleanCallback == callback;
    }

    @Override
    public void destroy() {
        if (cacheDirty != null) {
            // The WebView is detached from its parent first and then destroyed. The field is
            // cleared so a second destroy() does nothing.
            ViewParent parent = cacheDirty.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(cacheDirty);
            }
            cacheDirty.destroy();
            cacheDirty = null;
        }
    }

    public class ChromeClientHelper {
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The alert's page URL selects the callback; an alert with no stored callback is still
            // cancelled and swallowed.
            ValueCallback2 callback = cache.get(url);
            if (callback != null) {
                onJsResult(callback, message);
            }
            result.cancel();
            return true;
        }
    }

    /**
     * 处理js返回的message
     * @param callback
     * @param message
     */
    private void onJsResult(ValueCallback2 callback, String message) {
        String result;
        // Examples: a two-quote message gives empty text, the JSON string "a.png" becomes a.png,
        // and a bare number such as 3 passes unchanged.
        if (TextUtils.isEmpty(message) || "\"\"".equals(message)) {
            result = "";//没有内容直接输出空
        } else if (message.startsWith("\"") && message.endsWith("\"")) {
            //js传递参数会带有引号
            result = message.substring(1, message.length() - 1);
        } else {
            result = message;
        }
        // After formatting, JS escape sequences are unescaped: unicode escapes first, then each
        // escaped character (\" or \\) stands for itself, so a real backslash is kept.
        result=EditorUtils.unescapeJsString(result).replaceAll("\\\\(.)","$1");
        // A JavaScript null arrives as the text null and is reported as empty, as is a script
        // string whose content is exactly null.
        if ("null".equals(result)) {
            result = "";
        }
        if (callback != null) {
            callback.onReceiveValue(result);
        }
    }

    public class WebClientHelper {
        /**
         * Only stored by setPageLoaded; nothing shown here reads it.
         */
        private WebViewClient webViewClient;

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A true answer from the subclass stops the WebView from loading the URL.
            if (shouldOverrideUrlLoading2(view, url)) {
                return true;
            }
            // Default WebViewClient behaviour (the WebView loads the URL); asking webViewClient
            // itself would come straight back here.
            return false;
        }

        public void setPageLoaded(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
        }

        public void onPageFinished(WebView view, String url) {
            // Any other page finishing, such as a navigation away, sets the flag back to false so
            // later runWhenReady calls wait again; the comparison ignores case.
            imageDialog = url.equalsIgnoreCase(getStartUrl());
            if (pageListener != null) {
                pageListener.onPageLoaded(imageDialog);
            }
        }
    }

    @Override
    public boolean isPageListener(PageListener listener) {
        return pageListener == listener;
    }

    @Override
    public void setStyleListener(StyleListener listener) {
        this.styleListener = listener;
    }

    @Override
    public void setBooleanCallback(BooleanCallback callback) {
        booleanCallback = callback;
    }
}
