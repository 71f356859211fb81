/*
 * Turns the AppBarLayout scroll behaviour of child views off or on by rewriting their scroll
 * flags.
 */
package com.lanvovo.dashi.recommend.util;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarUtils {
    /**
     * 禁止滑动
     */
    public static void disableScroll(View... views) {
        for (View view : views) {
            // The cast needs each view to be a direct child of an AppBarLayout; any other layout
            // params throw ClassCastException.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
            params.setScrollFlags(0);
            // Setting the params back makes the layout apply the changed flags.
            view.setLayoutParams(params);
        }
    }

    /**
     * 启动滑动
     */
    public static void enableScroll(View... views) {
        for (View view : views) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            view.setLayoutParams(params);
        }
    }
}
