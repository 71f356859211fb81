/*
 * Styles a pager tab title with 16sp text and fixed normal and selected colors. Selecting a tab
 * turns on fake bold and a rounded background picked from the shared config; deselecting turns
 * both off. Every measure pass forces small side margins on its LinearLayout params.
 */
package com.lanvovo.dashi.answer.main.dashi.tab;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabTitleView extends SimplePagerTitleView {


    public TabTitleView(Context context) {
        super(context);
        // Padding is converted from dp so it scales with screen density, whereas the margins set
        // in onMeasure are raw pixels.
        int paddingHorizontal = DensityUtils.dp2px(context, 10.0F);
        int paddingVertical = DensityUtils.dp2px(context, 4.0F);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setNormalColor(ContextCompat.getColor(context, R.color.base_txt_color_hint));
        setSelectedColor(ContextCompat.getColor(context, R.color.base_text_color_primary));
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setSelected(true);

        // The drawable is chosen from ConfigHolder on each selection, so a config change shows up
        // the next time a tab is selected.
        setBackgroundResource(ConfigHolder.getInstance().isCustomBackground() ? R.drawable.base_bg_20corner_dba866 : R.drawable.base_cornes_orange_deep_22);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setSelected(false);
        // Resource id 0 clears the background, removing the drawable set in onSelected.
        setBackgroundResource(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        // Params are null until the view is added to a parent, and the cast assumes that parent
        // supplies LinearLayout params.
        if (layoutParams != null) {
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
