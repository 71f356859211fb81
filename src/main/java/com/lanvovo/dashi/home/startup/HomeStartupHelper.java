/*
 * A static check that records the home entry time through HomeStorage; the private constructor
 * stops instances.
 */
package com.lanvovo.dashi.home.startup;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.HomeStorage;

/**
 * 首页启动后的检查：记下本次进入首页的时间（HomeStorage.lastEnterTime）。
 */
public class HomeStartupHelper {

    private HomeStartupHelper() {
    }

    public static void check(Context context, LifecycleOwner owner) {
        HomeStorage.setLastEnterTime();
    }
}
