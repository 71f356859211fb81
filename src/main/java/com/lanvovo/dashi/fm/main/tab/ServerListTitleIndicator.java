/*
 * Sets the fill colour of a WrapPagerIndicator. Under the orange theme reported by ConfigHolder it
 * uses a fixed hex colour; otherwise it uses the given colour resource, which is base_orange by
 * default.
 */
package com.lanvovo.dashi.fm.main.tab;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;

public class ServerListTitleIndicator extends WrapPagerIndicator {

    public ServerListTitleIndicator(Context context) {
        this(context, R.color.base_orange);
    }

    /**
     * The theme is checked once, at construction, so a theme change afterwards does not recolour
     * an existing indicator.
     */
    public ServerListTitleIndicator(Context context, @ColorRes int colorResource) {
        super(context);
        int lineColor;
        if (ConfigHolder.getInstance().isOrangeTheme()) {
            lineColor = Color.parseColor("#FFA719");
        } else {
            lineColor = ContextCompat.getColor(context, colorResource);
        }
        setFillColor(lineColor);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

}
