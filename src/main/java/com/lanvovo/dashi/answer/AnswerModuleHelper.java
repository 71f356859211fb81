package com.lanvovo.dashi.answer;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * Gets the answer module ready when its service tab first shows: its service provider is looked
 * up through the router, which creates it and runs its init.
 */
public final class AnswerModuleHelper {

    private AnswerModuleHelper() {
    }

    public static void init(Activity activity) {
        NavigationHelper.navigate("/answers/main");
    }
}
