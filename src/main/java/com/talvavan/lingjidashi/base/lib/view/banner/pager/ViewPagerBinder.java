/*
 * Connects a ViewPager to a PageChangeListener. A new PageChangeDispatcher receives each raw
 * ViewPager callback unchanged and turns positions and offsets into page pairs for the listener.
 */
package com.talvavan.lingjidashi.base.lib.view.banner.pager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerBinder {

    public static void bind(@NonNull ViewPager viewPager, @NonNull final PageChangeListener listener) {
        // Each bind call creates its own dispatcher holding its own last position, so scroll
        // direction is tracked per pager.
        final PageChangeDispatcher dispatcher = new PageChangeDispatcher();
        dispatcher.setListener(listener);
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                dispatcher.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                dispatcher.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                dispatcher.onPageSelected(position);
            }
        };
        // The listener is only added here; binding one pager twice makes every callback fire
        // twice.
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }
}
