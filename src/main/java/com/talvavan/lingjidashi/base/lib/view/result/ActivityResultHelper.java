package com.talvavan.lingjidashi.base.lib.view.result;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

/**
 * Activity results the shared helpers wait for (the share SDK's), under the names the master's
 * pages call; it is {@link ShareHelper#onActivityResult}.
 */
public class ActivityResultHelper {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    public static void handle(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
