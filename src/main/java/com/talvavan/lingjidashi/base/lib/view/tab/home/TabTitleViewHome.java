/*
 * Pager tab title that sets its text to 16dp and takes its normal and selected colors from
 * resource ids. It also scales between 1.0 and 1.6 as the pager scrolls, switching fake bold on or
 * off when the scale crosses 1.3.
 */
package com.talvavan.lingjidashi.base.lib.view.tab.home;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabTitleViewHome extends SimplePagerTitleView {


    public TabTitleViewHome(Context context, @ColorRes int textColors, @ColorRes int seColor) {
        super(context);
        int textColor = context.getResources().getColor(textColors);
        int seColors = context.getResources().getColor(seColor);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setNormalColor(textColor);
        setSelectedColor(seColors);
    }
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Scale falls linearly from 1.6 at leavePercent 0 to 1.0 at 1; at 0.5 it is exactly 1.3,
        // which is not below 1.3, so bold is dropped only past the midpoint.
        float scale = 1.6f - (0.6f * leavePercent);
        setScaleX(scale);
        setScaleY(scale);
        if (scale < 1.3) {
            getPaint().setFakeBoldText(false); // 取消加粗
            invalidate();
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);

        // Mirror of onLeave: 1.0 at enterPercent 0 rising to 1.6 at 1, so bold turns on only after
        // the midpoint.
        float scale = 1.0f + (0.6f * enterPercent);
        setScaleX(scale);
        setScaleY(scale);
        if (scale > 1.3) {
            getPaint().setFakeBoldText(true); // 加粗
            invalidate();
        }
    }
}
