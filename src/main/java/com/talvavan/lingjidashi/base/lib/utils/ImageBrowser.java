package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;

import java.util.List;

/**
 * The image preview ({@link ImagePreviewUtils}) under the name some modules import.
 */
public class ImageBrowser {

    public static void show(Activity activity, List<?> images, int position) {
        ImagePreviewUtils.preview(activity, images, position);
    }

    public static void openImages(Activity activity, List<?> images, int position) {
        ImagePreviewUtils.preview(activity, images, position);
    }
}
