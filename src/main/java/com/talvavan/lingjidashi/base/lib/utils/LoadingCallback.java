/*
 * Two hooks: onShow receives a Context, and onDismiss takes no arguments.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

public interface LoadingCallback {

    void onShow(Context mActivity);

    void onDismiss();
}
