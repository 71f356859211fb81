/*
 * Loads images by URL through ImageLoader2, each wrapped in an Observable, and combines two of
 * them into one StateListDrawable. The drawable shows one bitmap when checked or selected and the
 * other in any other state.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

import io.reactivex.Observable;
import mmc.image.ImageCallback;
import mmc.image.ImageLoader2;

/**
 * Builds drawables from image URLs (through the app's image loader).
 */
public class DrawableLoader {

    private DrawableLoader() {
    }

    /**
     * A two-state drawable: the selected (and checked) state shows selectedUrl, any other state
     * shows url. Fails when either image cannot be loaded.
     */
    public static Observable<StateListDrawable> loadStateListDrawable(final Activity activity, String url, String selectedUrl) {
        // zip waits for both bitmaps and builds the drawable once. An error from either load fails
        // the whole result.
        return Observable.zip(loadBitmap(activity, url), loadBitmap(activity, selectedUrl), (normal, selected) -> {
            StateListDrawable drawable = new StateListDrawable();
            // The activity's resources are used so the bitmap is scaled for the screen density.
            BitmapDrawable selectedDrawable = new BitmapDrawable(activity.getResources(), selected);
            drawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
            drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            // An empty state set matches any state, and StateListDrawable uses the first matching
            // entry, so this default must be added after the checked and selected entries.
            drawable.addState(new int[]{}, new BitmapDrawable(activity.getResources(), normal));
            return drawable;
        });
    }

    private static Observable<Bitmap> loadBitmap(final Activity activity, final String url) {
        return Observable.create(emitter -> ImageLoader2.getInstance().loadBitmap(activity, url, new ImageCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // Each load emits exactly one bitmap and then completes, which is what lets zip
                // pair the two.
                emitter.onNext(bitmap);
                emitter.onComplete();
            }

            @Override
            public void onError() {
                // tryOnError is used so that an error arriving after the subscriber has disposed
                // is dropped, rather than being sent to the global RxJava error handler.
                emitter.tryOnError(new IllegalStateException("image not loaded: " + url));
            }
        }));
    }
}
