/*
 * LinePagerIndicator preset to a fixed-width rounded line. The shorter constructors fall back to
 * base_color_accent, 20 dp width and 5 dp height. Every constructor applies a 3 dp corner radius
 * and a 3 dp Y offset.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.talvavan.lingjidashi.base.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabIndicator extends LinePagerIndicator {

    public TabIndicator(Context context) {
        this(context, R.color.base_color_accent);
    }

    public TabIndicator(Context context, @ColorRes int colorRes) {
        this(context, colorRes, 20, 5);
    }

    public TabIndicator(Context context, @ColorRes int colorRes, int lineWidth, double lineHeight) {
        super(context);
        // MODE_EXACTLY makes the line use lineWidth as given rather than following the tab's
        // width.
        setMode(LinePagerIndicator.MODE_EXACTLY);
        //线圆角
        setRoundRadius(UIUtil.dip2px(context, 3));
        //线条颜色
        setColors(ContextCompat.getColor(context, colorRes));
        //线宽
        setLineWidth(UIUtil.dip2px(context, lineWidth));
        //线高
        setLineHeight(UIUtil.dip2px(context, lineHeight));
        //Y轴偏移量
        setYOffset(UIUtil.dip2px(context, 3));
    }
}
