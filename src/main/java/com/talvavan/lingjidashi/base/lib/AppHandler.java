package com.talvavan.lingjidashi.base.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the given looper.
 */
public class AppHandler extends Handler {

    public AppHandler(Looper looper) {
        super(looper);
    }
}
