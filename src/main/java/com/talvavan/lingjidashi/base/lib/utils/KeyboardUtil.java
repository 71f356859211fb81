package com.talvavan.lingjidashi.base.lib.utils;

import android.view.View;

/**
 * {@link KeyboardUtils} under the name some callers use.
 */
public class KeyboardUtil {

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
