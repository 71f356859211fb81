/*
 * Shows a web page in a fragment built on WebBrowserFragment, and registers a JS bridge handler
 * under the name "MMCWKEventClient". It also installs a chrome client that passes each page title
 * to the hosting activity. The handler is created only in addJsInterfaces, so the page-close and
 * activity-result callbacks check it for null before releasing it or passing it payment results.
 * The back key and goBackIfPossible step back through the WebView's own history before anything
 * else.
 */
package com.lanvovo.dashi.home.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.web.JsApi;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.WebChromeClientBase;
import oms.mmc.web.WebIntentParams;

public class LingJiWebFragment extends WebBrowserFragment {
    /**
     * Stays null until addJsInterfaces runs; both lifecycle callbacks below skip it while it is
     * null.
     */
    JsBridgeWebHandler jsWebClient;

    public static LingJiWebFragment newInstance(Bundle args) {
        LingJiWebFragment fragment = new LingJiWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public WebView getWebView() {
        return webView;
    }

    public String currentUrl() {
        // Assumes webView already exists, unlike goBackIfPossible, which checks it for null.
        return this.webView.getUrl();
    }

    @Override
    public void onPageClose() {
        super.onPageClose();
        if (jsWebClient != null) {
            jsWebClient.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(jsWebClient != null) {
            jsWebClient.onPayActivityResult(requestCode, resultCode, data, getActivity());
        }
    }

    @Override
    protected void addJsInterfaces() {
        // The handler is kept in a field so that page close and activity results can reach the
        // same instance the page talks to.
        jsWebClient = new JsBridgeWebHandler(this.getActivity(), null, this.webView, params);
        jsBridge.addJsInterface(new MMCJsCallJavaV2(jsWebClient), "MMCWKEventClient");
    }

    @Override
    protected void initChromeClient() {
        jsBridge.setWebChromeClient(new TitleWebChromeClient(this.getActivity(), new ActivityLauncher()));
    }

    @Override
    protected void initWebViewClient() {
        super.initWebViewClient();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Checks the event's own key code and takes the back key only when the page has history;
        // returning false leaves the key to the caller.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return false;
    }

    protected WebIntentParams getWebIntentParams() {
        return params;
    }

    protected void reloadPage() {
        webView.reload();
    }

    /**
     * Returns true only when it actually navigated, so a caller can fall back to closing the
     * screen.
     */
    public boolean goBackIfPossible() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    // Forwards received page titles to the hosting activity.
    class TitleWebChromeClient extends BrowserChromeClient {

        TitleWebChromeClient(Activity activity, WebChromeClientBase.ActivityLauncherCallback callback) {
            super(activity, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The title is dropped when the fragment is detached (a null activity fails
            // instanceof) or when the activity does not implement TitleListener.
            FragmentActivity activity = LingJiWebFragment.this.getActivity();
            if (activity instanceof TitleListener) {
                ((TitleListener) activity).onTitleReceived(title);
            }
        }
    }
}
