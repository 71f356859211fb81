/*
 * Wraps one WebView, taking its context and settings at construction, and applies a fixed
 * configuration to it. The expected order is: build the helper, call initSettings, then attach
 * clients, a user-agent suffix and JavaScript bridges. Activity results are forwarded to the
 * chrome client so it can handle results of activities it started. Both client setters ignore
 * null, so a client attached earlier stays in place.
 */
package oms.mmc.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import oms.mmc.util.NetworkUtils;
import oms.mmc.util.DebugLog;

public class WebViewHelper {

    protected static final String TAG = "Wwwwwwwwwwwwwwwwwwwwwwww";

    protected WebView webView;

    protected Context context;

    protected WebSettings webSettings;

    protected WebViewUrlClient webViewClient;//处理webView的路有

    protected WebChromeClientBase webChromeClient;

    /**
     * Context and settings are read once here, so every later call on this helper acts on this
     * same WebView.
     */
    public WebViewHelper(WebView webView){
        this.webView = webView;
        this.context = webView.getContext();
        this.webSettings = webView.getSettings();
    }

    public void initSettings() {
        webSettings.setSaveFormData(false);
        webSettings.setAllowFileAccess(true);
        // The file-URL access setters exist only from API 16, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // setDisplayZoomControls exists only from API 11; built-in zoom stays enabled below, but
        // the on-screen buttons are hidden.
        if(Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true);


        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setBuiltInZoomControls(true);//启用内置缩放装置
        // Cache mode is chosen once, when initSettings runs: online uses normal caching, offline
        // prefers cached copies even if stale, and a later connectivity change does not update it.
        if (NetworkUtils.isNetworkAvailable(context, false)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void setWebViewClient(WebViewUrlClient webClient) {
        if (webClient != null) {
            webViewClient = webClient;
            webView.setWebViewClient(webViewClient);
        }
    }

    public void setWebChromeClient(WebChromeClientBase client) {
        if(client != null) {
            this.webChromeClient = client;
            this.webView.setWebChromeClient(webChromeClient);
        }
    }

    public void appendUserAgent(String append) {
        String defaultUa = webSettings.getUserAgentString();
        // Joins the suffix with one space, e.g. default "X" plus "abc" gives "X abc"; each call
        // appends again onto the current string.
        webSettings.setUserAgentString(defaultUa + " " +append);
        if (DebugLog.DEBUG) {
            String message = "UA------------------>" + webSettings.getUserAgentString();
        }
    }

    /**
     * Does nothing until setWebChromeClient has stored a non-null client.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webChromeClient != null) {
            webChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void addJsInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }
}
