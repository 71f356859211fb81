package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The image preview under this name ({@link ImagePreview}).
 */
public class ImageBrowseUtils extends ImagePreview {

    public static void openBrowser(android.app.Activity activity, java.util.List<String> urls, int position) {
        showImages(activity, urls, position);
    }
}
