/*
 * Drives a web page editor from Java: it loads the editor page, attaches its own WebView and
 * Chrome clients that forward to the base class's helpers, and turns each editing command into a
 * javascript: call run on that page. Text put into script string literals passes through
 * escapeJsString first. Results come back through the base class's runWhenReady with a callback,
 * either by evaluating an expression or, where isJsSupported is false, through an alert that the
 * Chrome client hands to chromeClientHelper. initWebView supplies the activity the clients are
 * built with, and destroy drops the view, activity and Chrome client.
 */
package com.talvavan.lingjidashi.base.lib.editor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvavan.lingjidashi.base.lib.constants.AppH5Url;
import com.talvavan.richeditor.AbstractWebEditor;
import com.talvavan.richeditor.enums.TitleSizeEnum;

import oms.mmc.web.WebChromeClientBase;
import oms.mmc.web.WebViewUrlClient;

/**
 * 编辑器
 */
public class EditorWebView extends AbstractWebEditor implements EditorHost {
    /**
     * Taken from the WebView's context in initWebView, so that context must be an Activity or the
     * cast throws; used to build both clients and to launch activities for the page.
     */
    private Activity hostActivity;
    private WebView webView;

    /**
     * Kept so onActivityResult can pass results of activities it launched back to it; null until
     * createWebChromeClient runs and again after destroy.
     */
    private WebChromeClientBase chromeClient;

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewUrlClient(hostActivity) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The base helper hears that the page finished only after the superclass client
                // has done its own handling.
                webClientHelper.setPageLoaded(this);
                webClientHelper.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The helper alone decides whether the URL is handled; the superclass client's
                // override is not consulted.
                webClientHelper.setPageLoaded(this);
                return webClientHelper.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    protected WebChromeClient createWebChromeClient() {
        WebChromeClientBase.ActivityLauncherCallback helper = new WebChromeClientBase.ActivityLauncherCallback() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                hostActivity.startActivityForResult(intent, requestCode);
            }
        };
        chromeClient = new WebChromeClientBase(hostActivity, helper) {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts go to the base helper, which is the route the alert-based fallback
                // scripts in getValue and checkUploading travel.
                return chromeClientHelper.onJsAlert(view, url, message, result);
            }
        };

        return chromeClient;
    }

    @Override
    protected String getStartUrl() {
        return AppH5Url.EDITOR_HTML;
    }

    @Override
    public void initWebView(WebView webView) {
        this.webView = webView;
        // Set before super.initWebView so anything that call triggers finds the activity rather
        // than null.
        hostActivity = (Activity) webView.getContext();
        super.initWebView(webView);
    }

    @Override
    public void setPlaceholder(String content) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // The text lands inside a single-quoted script literal, hence the escaping; null becomes
        // empty first because the escaper reads its length.
        runJs("javascript:$(\".simditor-placeholder\").text('" + escapeJsString(content) + "');");
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x7f || c == 0x2028 || c == 0x2029) {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Pads to four hex digits: 0x27 gives "27" and becomes 0027, while 0x2028 already
                // has four and gets no padding.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void destroy() {
        // After these fields are cleared, the null check makes onActivityResult do nothing.
        super.destroy();

        webView = null;
        hostActivity = null;
        chromeClient = null;
    }

    @Override
    protected boolean shouldOverrideUrlLoading2(WebView view, String url) {
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onUpload(String... params) {

    }

    @Override
    public void setValue(String value) {
        if (value == null) {
            value = "";
        }
        runJs("javascript:editor.setValue('" + escapeJsString(value) + "');");
    }


    @Override
    public void getValue(ValueCallback2 valueCallback) {
        // Native evaluation returns the expression's value directly; the fallback shows it in an
        // alert instead.
        runWhenReady(isJsSupported() ? "javascript:editor.getValue();" : "javascript:alert(editor.getValue());", valueCallback);
    }

    @Override
    public void checkUploading(BooleanValueCallback callback) {
        // Reads the page's isUpload global; the BooleanValueCallback turns its text into a
        // boolean.
        runWhenReady(isJsSupported() ? "javascript:isUpload;" : "javascript:alert(isUpload);", callback);
    }

    @Override
    public void onResize(int width, int height) {

    }

    @Override
    public void onFocus() {

    }

    @Override
    public void onPaste() {

    }

    @Override
    public void onUndo() {

    }

    @Override
    public void setTitleSize(TitleSizeEnum titleSize) {
        runJs("javascript:titleSize('" + titleSize.getSize() + "');");
    }

    @Override
    public void onBold() {
        runJs("javascript:bold();");
    }

    @Override
    public void onItalic() {
        runJs("javascript:italic();");
    }

    @Override
    public void onUnderline() {

    }

    @Override
    public void onBlur() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webView != null && chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ---- Editor's calls on this host: the value calls go to setValue/getValue; the formatting
    // calls go to this host's own formatting handlers (bold, italic, strikethrough, headings, images and the
    // divider run the page's script; the others are empty), or do nothing where it has none.

    @Override
    public void setHtml(String html) {
        setValue(html);
    }

    @Override
    public void getHtml(ValueCallback2 valueCallback) {
        getValue(valueCallback);
    }

    @Override
    public void clear() {
        // Clearing writes an empty value rather than making a separate page call.
        setValue("");
    }

    @Override
    public void setTitleH0() {
        setTitleSize(TitleSizeEnum.H0);
    }

    @Override
    public void bold2() {
        onBold();
    }

    @Override
    public void italic2() {
        onItalic();
    }

    @Override
    public void underline2() {
        onUnderline();
    }

    @Override
    public void undo2() {
        onUndo();
    }

    @Override
    public void redo2() {
    }

    @Override
    public void deleteLine() {
        runJs("javascript:deleteline();");
    }

    @Override
    public void insertImages(String... imagePath) {
        // One script call per path, in order; an empty array runs nothing, and each path must be
        // non-null because the escaper reads its length.
        for (String path : imagePath) {
            runJs("javascript:insertImage('" + escapeJsString(path) + "');");
        }
    }

    @Override
    public void setFontSize(int highlight, int currentSize) {
    }

    @Override
    public void insertHorizontalRule() {
        runJs("javascript:hr();");
    }
}
