/*
 * Builds a pager tab indicator whose fill color is fixed when it is constructed. It uses a
 * hard-coded orange when the shared config reports custom colors, and otherwise the given color
 * resource, which defaults to base_orange.
 */
package com.lanvovo.dashi.answer.main.dashi.tab;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.answer.main.tab.WrapPagerIndicator;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;

public class TabTitleIndicator extends WrapPagerIndicator {
    public TabTitleIndicator(Context context) {
        this(context, R.color.base_orange);
    }

    public TabTitleIndicator(Context context, @ColorRes int colorResId) {
        super(context);
        // The config check runs only here, so a later ConfigHolder change does not recolor an
        // indicator already built.
        setFillColor(ConfigHolder.getInstance().isCustomColor() ? Color.parseColor("#FFA719") : ContextCompat.getColor(
                context, colorResId));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
