/*
 * Drives the image preview popup under Robolectric. It opens the popup over a one-view activity at
 * index 1 of three URLs and checks that the pager and the count label follow the page. It then
 * sends a tap to the shown photo and checks that the popup is no longer among the content view's
 * children.
 */
package com.talvavan.lingjidashi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.xpopup.CustomImageViewerPopup;
import com.talvavan.lingjidashi.base.lib.xpopup.XpopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The image preview the modules open (XpopView): a full-screen pager over the images, starting at
 * the tapped one, with a "n/total" indicator; tapping an image closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    @Test
    public void previewOpensAtTheTappedImageAndClosesOnTap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The activity is reported to the tracker by hand, and reported destroyed at the end of
        // the test, so the two calls bracket the popup's lifetime.
        ActivityTracker.getInstance().onActivityCreated(activity);
        ImageView thumb = new ImageView(activity);
        activity.setContentView(thumb);

        // Index 1 is zero-based, so the popup should open on the second URL; the last argument is
        // passed as null.
        XpopView.show(thumb, new ArrayList<>(Arrays.asList("file:///a.png", "file:///b.png", "file:///c.png")), 1, null);
        // Runs the queued main-thread work so the popup is attached before it is searched for.
        ShadowLooper.idleMainLooper();

        ViewGroup content = activity.findViewById(android.R.id.content);
        CustomImageViewerPopup popup = find(content, CustomImageViewerPopup.class);
        assertNotNull(popup);
        ViewPager pager = popup.findViewById(R.id.base_photo_vp);
        assertEquals(1, pager.getCurrentItem());
        // Index 1 shows as "2/3": the label is one-based, the current page over the list size of
        // three.
        assertEquals("2/3", ((TextView) popup.findViewById(R.id.base_photo_img_count)).getText().toString());

        // The label is read right after the page change, with no looper idle, so it must follow
        // the pager synchronously.
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) popup.findViewById(R.id.base_photo_img_count)).getText().toString());

        // a single tap on the shown image (the photo view only takes taps once it has a picture)
        ImageView photo = pager.findViewById(R.id.photoview);
        photo.setImageDrawable(new ColorDrawable(Color.GRAY));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a single tap rather than a drag or
        // a long press.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idles one second of main-looper time so any delayed tap handling and the dismissal have
        // run before the popup is looked for again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(find(content, CustomImageViewerPopup.class));
        ActivityTracker.getInstance().onActivityDestroyed(activity);
    }

    /**
     * Searches only the direct children of the group, not deeper, and returns the first of the
     * given type or null. The checks above rely on the popup being added straight to the content
     * view.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }
}
