/*
 * Switches whether the given views scroll with their AppBarLayout by rewriting their scroll flags:
 * disableScroll clears them, and enableScroll sets plain scrolling.
 */
package com.lanvovo.dashi.recommend.appbar;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarUtil {
    public static void disableScroll(View... views) {

        for (View view : views) {
            // The cast throws ClassCastException unless each view's params are AppBarLayout
            // params; an empty varargs call does nothing.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setScrollFlags(0);
            // Setting the params back makes the layout pick up the changed flags.
            view.setLayoutParams(layoutParams);
        }
    }

    public static void enableScroll(View... views) {
        for (View view : views) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) view.getLayoutParams();
            // This replaces any earlier flags rather than adding to them, so other flags such as
            // snap are dropped.
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            view.setLayoutParams(layoutParams);
        }
    }

}
