/*
 * Builds a pager tab title with 16 dp text and two colours, both resolved once from resource ids
 * when the title is constructed: the first for the unselected state and the second for the
 * selected state.
 */
package com.lanvovo.dashi.service.tab;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LabelTabTitle extends SimplePagerTitleView {

    public LabelTabTitle(Context context, @ColorRes int normalColor, @ColorRes int pressColor) {
        super(context);
        int normalColo = context.getResources().getColor(normalColor);
        int pressColo = context.getResources().getColor(pressColor);
        // DIP units scale with screen density but ignore the user's font-size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setNormalColor(normalColo);
        setSelectedColor(pressColo);

    }
}
