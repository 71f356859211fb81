/*
 * Two callbacks: reload takes no arguments, and onRestoreState takes a saved-state Bundle.
 */
package oms.mmc.callback;

import android.os.Bundle;

/**
 * 网页页面对返回结果的响应。
 */
public interface WebResultCallback {
    void reload();

    void onRestoreState(Bundle savedInstanceState);
}
