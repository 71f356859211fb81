package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Dialog;

/**
 * Keeps the one loading dialog that is showing, so an error path can close it.
 */
public class DialogUtils {

    private static Dialog current;

    public static void show(Dialog dialog) {
        dismiss();
        current = dialog;
        dialog.show();
    }

    public static void dismiss() {
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
