/*
 * Bridges WebView file selection to the host screen. onShowFileChooser stores the page's callback
 * and launches the chooser intent through the host. The host must forward its onActivityResult
 * here so the chosen URIs reach the page.
 */
package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页的 ChromeClient：网页选文件时由宿主启动选择页面，结果经 onActivityResult 交回网页。
 */
public class WebChromeClientBase extends WebChromeClient {
    /**
     * Request code that onActivityResult matches to tell its own result apart from the host's
     * other requests.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 0x2001;

    /** 由宿主（Activity 或 Fragment）启动页面 */
    public interface ActivityLauncherCallback {
        void startActivityForResult(Intent intent, int requestCode);
    }

    protected final Activity activity;
    private final ActivityLauncherCallback launcher;
    private ValueCallback<Uri[]> filePathCallback;

    public WebChromeClientBase(Activity activity, ActivityLauncherCallback launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (filePathCallback != null) {
            // A still-pending earlier request is answered with null first, so the page is not left
            // waiting on it.
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            launcher.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_CHOOSER);
        } catch (Exception e) {
            // If the intent cannot be started, the callback is dropped, and false tells WebView
            // the chooser was not handled.
            filePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // parseResult gives null for a cancelled result, and clearing the field afterwards makes
        // any repeated result a no-op.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }
}
