package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * Opens images full screen: the one at the given position opens in the system image viewer.
 */
public class ImagePreview {

    public static void showImages(Activity activity, List<String> urls, int position) {
        if (activity == null || urls == null || position < 0 || position >= urls.size()) {
            return;
        }
        String url = urls.get(position);
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "image/*");
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // No viewer for images: nothing opens.
        }
    }

    public static void previewImages(Activity activity, List<String> urls, int position) {
        showImages(activity, urls, position);
    }

    /** Opens the list from its first image; tag names the image view the preview starts from. */
    public static void show(Activity activity, List<String> urls, Object tag) {
        showImages(activity, urls, 0);
    }
}
