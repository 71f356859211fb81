/*
 * A title view for the FM tab strip that scales as pages scroll. The title being entered grows
 * from 1.0x to 1.4x and turns bold once past 1.3x, and the title being left shrinks back and loses
 * bold below 1.3x. Text is 16 in dip units, not sp, so it ignores the user's font scale.
 */
package com.lanvovo.dashi.fm.main.tab;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @desc 自定义 Tablayout 样式
 * <p>
 */

public class TabTitleViewFm extends SimplePagerTitleView {

    public TabTitleViewFm(Context context, @ColorRes int normalColor, @ColorRes int checkedColor) {
        super(context);
        int normalColors = context.getResources().getColor(normalColor);
        int checkedColors = context.getResources().getColor(checkedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setNormalColor(normalColors);
        setSelectedColor(checkedColors);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // leavePercent runs from 0 to 1, so the scale runs from 1.4 down to 1.0. At 0.3 it is
        // 1.28, under 1.3, so bold is cleared, and invalidate forces a redraw because changing the
        // paint flag alone does not.
        float scaleXy = 1.4F - 0.4f * leavePercent;
        setScaleX(scaleXy);
        setScaleY(scaleXy);
        if (scaleXy < 1.3) {
            getPaint().setFakeBoldText(false);
            invalidate();
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // At enterPercent 0.8 the scale is 1.32, above 1.3, so bold is set. Bold is set only here
        // and cleared only in onLeave.
        float scaleXy = 1.0F + 0.4f * enterPercent;
        setScaleX(scaleXy);
        setScaleY(scaleXy);
        if (scaleXy > 1.3) {
            getPaint().setFakeBoldText(true);
            invalidate();
        }
    }
}
