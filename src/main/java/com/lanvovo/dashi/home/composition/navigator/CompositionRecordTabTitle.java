/*
 * A pager tab title with 16dp text that switches between two colors, given as resource ids and
 * resolved once when the title is built.
 */
package com.lanvovo.dashi.home.composition.navigator;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CompositionRecordTabTitle extends SimplePagerTitleView {

    public CompositionRecordTabTitle(Context context, @ColorRes int normalColorRes, @ColorRes int selectedColorRes) {
        super(context);
        int normalColor = context.getResources().getColor(normalColorRes);
        int selectedColor = context.getResources().getColor(selectedColorRes);

        // A dip unit scales the size with screen density but not with the user's font scale
        // setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setNormalColor(normalColor);
        setSelectedColor(selectedColor);
    }
}
