package com.talvavan.lingjidashi.base.lib.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Content actions (action "105"): the content is an address that an app on the device opens
 * (a deep link or a page); nothing happens when no app takes it.
 */
public final class ContentActionHelper {

    private ContentActionHelper() {
    }

    public static void handleContent(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
