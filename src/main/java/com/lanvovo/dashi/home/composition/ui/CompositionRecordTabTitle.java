/*
 * Sets up a pager tab title with a fixed text size and two colours resolved from resources, one
 * for the unselected state and one for the selected state.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Description 修改文字颜色相关
 */
public class CompositionRecordTabTitle extends SimplePagerTitleView {

    public CompositionRecordTabTitle(Context context, @ColorRes int normalColor, @ColorRes int selectColor) {
        super(context);
        int unselect = context.getResources().getColor(normalColor);
        int selected = context.getResources().getColor(selectColor);
        // Dip units keep the size at 16 regardless of the system font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.f);
        setNormalColor(unselect);
        setSelectedColor(selected);
    }
}
