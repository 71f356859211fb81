/*
 * Keeps a waiting flag across saved instance state and asks its callback to reload whenever a
 * returned result is RESULT_OK, for any request code.
 */
package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.callback.WebResultCallback;

/**
 * 网页打开的支付等页面返回时的处理：成功返回后让网页重新加载。
 */
public class WebResultHandler {
    private static final String KEY_WAITING = "web_result_waiting";
    private WebResultCallback callback;
    private boolean waiting;

    public void setCallback(WebResultCallback callback) {
        this.callback = callback;
    }

    public void onRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            waiting = savedInstanceState.getBoolean(KEY_WAITING, false);
        }
    }

    public void onSaveState(Bundle outState) {
        // The host calls this from onSaveInstanceState and onRestoreState at recreation so the
        // flag survives.
        outState.putBoolean(KEY_WAITING, waiting);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        waiting = false;
        // A cancelled result, or having no callback set, leaves the page as it is.
        if (resultCode == Activity.RESULT_OK && callback != null) {
            callback.reload();
        }
    }
}
