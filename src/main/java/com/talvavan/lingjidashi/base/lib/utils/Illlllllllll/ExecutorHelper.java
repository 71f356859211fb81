/*
 * Static helper that receives a ToastApi implementation, a context and a message from
 * CustomToast.showCentered.
 */
package com.talvavan.lingjidashi.base.lib.utils.Illlllllllll;

import android.content.Context;

public final class ExecutorHelper {
    public static void show(ToastApi impl, Context context, String message) {
    }
}
