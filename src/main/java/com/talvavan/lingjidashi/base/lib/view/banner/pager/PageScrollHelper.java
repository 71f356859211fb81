/*
 * Adapts a ViewPager's page-change callbacks to an OnPageScrollListener. Each call builds its own
 * PageScrollDispatcher and gives it the listener. It then registers a pager listener that forwards
 * scrolls, selections and scroll-state changes to that dispatcher unchanged, so the
 * from/to/fraction work stays in the dispatcher.
 */
package com.talvavan.lingjidashi.base.lib.view.banner.pager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Hands a pager's page changes to an {@link OnPageScrollListener} through a
 * {@link PageScrollDispatcher} (scrolls as from/to/fraction).
 */
public class PageScrollHelper {

    /**
     * No instances; the class is used only through its static method.
     */
    private PageScrollHelper() {
    }

    public static void setOnPageScrollListener(@NonNull ViewPager viewPager, OnPageScrollListener listener) {
        // Each call makes a new dispatcher, and addOnPageChangeListener adds rather than replaces,
        // so calling this twice on one pager leaves two listeners registered.
        final PageScrollDispatcher dispatcher = new PageScrollDispatcher();
        dispatcher.setOnPageScrollListener(listener);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                dispatcher.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                dispatcher.dispatchPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dispatcher.dispatchPageScrollStateChanged(state);
            }
        });
    }
}
