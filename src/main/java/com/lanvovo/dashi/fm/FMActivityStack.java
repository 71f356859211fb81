package com.lanvovo.dashi.fm;

import android.content.Context;

import com.lanvovo.dashi.fm.live.FMLiveActivity;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;

/**
 * 电台页面栈: closes the FM player page when the FM session ends (the notification's close icon).
 */
public class FMActivityStack {
    private static final FMActivityStack INSTANCE = new FMActivityStack();

    public static FMActivityStack getInstance() {
        return INSTANCE;
    }

    /** Finishes the newest FM player page, if one is open. */
    public void finishLastActivity(Context context) {
        ActivityStack.getInstance().finishLastActivity(FMLiveActivity.class);
    }
}
