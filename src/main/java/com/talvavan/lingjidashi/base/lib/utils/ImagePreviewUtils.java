/*
 * Opens a full-screen XPopup viewer over a list of images, starting at a clamped position. The
 * private Loader draws each item through ImageLoader2. Every public entry point leads to preview.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.talvavan.lingjidashi.base.lib.xpopup.CustomImageViewerPopup;

import java.io.File;
import java.util.List;

import mmc.image.ImageLoader2;

/**
 * Full-screen preview of a list of images ({@link CustomImageViewerPopup}), opened at a position.
 */
public class ImagePreviewUtils {

    public static void preview(Activity activity, List<?> images, int position) {
        // A missing, finishing or empty input shows nothing, so the clamp below always has at
        // least one index to use.
        if (activity == null || activity.isFinishing() || images == null || images.isEmpty()) {
            return;
        }
        // Clamps the start index into range: position 7 with 3 images gives 2, and position -1
        // gives 0.
        int start = Math.max(0, Math.min(position, images.size() - 1));
        CustomImageViewerPopup popup = new CustomImageViewerPopup(activity)
                .setImageUrls(images)
                .setSrcView(null, start)
                .setImageLoader(new Loader());
        new XPopup.Builder(activity).asCustom(popup).show();
    }

    public static void previewImages(Activity activity, List<?> images, int position) {
        preview(activity, images, position);
    }

    public static void showImagePreview(Activity activity, List<?> images, int position) {
        preview(activity, images, position);
    }

    private static class Loader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // Each item is loaded into its ImageView through the app's image loader, using the
            // view's own context.
            ImageLoader2.getInstance().display(imageView.getContext(), uri, imageView, 0);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            // No local file is supplied for an image.
            return null;
        }
    }
}
