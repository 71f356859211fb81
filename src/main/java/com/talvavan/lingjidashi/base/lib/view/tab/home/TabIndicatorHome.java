/*
 * A rounded line indicator with a fixed width. The constructors chain toward the last one, which
 * sets the colour, size, 3dp corners and interpolators; the defaults are BaseColorAccent, 38dp
 * wide and 2.5dp tall.
 */
package com.talvavan.lingjidashi.base.lib.view.tab.home;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorRes;

import com.talvavan.lingjidashi.base.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabIndicatorHome extends LinePagerIndicator {

    public TabIndicatorHome(Context context) {
        this(context, R.color.BaseColorAccent);
    }

    public TabIndicatorHome(Context context, @ColorRes int colors) {
        this(context, colors, 38, 2.5d);

        setRoundRadius(UIUtil.dip2px(context, 3));
    }

    public TabIndicatorHome(Context context, @ColorRes int colors, int indicatorWidth, double indicatorHeight) {
        super(context);

        // MODE_EXACTLY keeps the line at lineWidth instead of matching the title's width.
        setMode(MODE_EXACTLY);
        setRoundRadius(UIUtil.dip2px(context, 3));
        setColors(context.getResources().getColor(colors));
        // Width and height arrive in dp and are converted to pixels here.
        setLineWidth(UIUtil.dip2px(context, indicatorWidth));
        setLineHeight(UIUtil.dip2px(context, indicatorHeight));
        // The start and end edges use different interpolators, so they move at different rates
        // during a swipe and the line stretches and shrinks.
        setStartInterpolator(new DecelerateInterpolator());
        setEndInterpolator(new DecelerateInterpolator(2.4f));
    }
}
