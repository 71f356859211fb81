/*
 * Styles one category title. Padding and the normal and selected colors are set once, and the
 * selection callbacks switch the text between bold 15sp and plain 13sp.
 */
package com.lanvovo.dashi.answer.main.tab;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ServerListTitleTitleView extends SimplePagerTitleView {
    public ServerListTitleTitleView(Context context) {
        super(context);
        int paddingH = DensityUtils.dip2px(context,10);
        int paddingV = DensityUtils.dip2px(context,4);
        // Every title starts at the selected size, 15sp, until the strip first calls onDeselected
        // on it.
        setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        setNormalColor(ContextCompat.getColor(context, R.color.base_txt_color_hint4));
        setSelectedColor(ContextCompat.getColor(context, R.color.base_text_color_primary));
        setPadding(paddingH, paddingV, paddingH, paddingV);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        // setSelected also flips the view's selected state, so state-based drawables or color
        // lists on the view follow the tab.
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        setSelected(false);
    }
}
