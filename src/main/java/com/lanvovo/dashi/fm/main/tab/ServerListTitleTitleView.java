/*
 * Styles one category title as a pill: 16sp text, the hint colour when unselected and the primary
 * colour when selected, 12dp by 4dp padding, and bold text with a different background drawable on
 * selection. Side margins are applied at measure time.
 */
package com.lanvovo.dashi.fm.main.tab;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ServerListTitleTitleView extends SimplePagerTitleView {

    public ServerListTitleTitleView(Context context) {
        super(context);
        // Padding is converted from dp so it scales with screen density, unlike the margins set in
        // onMeasure.
        int dp12 = DensityUtils.dp2px(context, 12);
        int dp4 = DensityUtils.dp2px(context, 4);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setNormalColor(ContextCompat.getColor(context, R.color.base_txt_color_hint));
        setSelectedColor(ContextCompat.getColor(context, R.color.base_text_color_primary));
        setPadding(dp12, dp4, dp12, dp4);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Fake bold thickens the glyphs of the current typeface, so no bold font is needed. The
        // size reset also replaces any size a caller set after construction.
        getPaint().setFakeBoldText(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setSelected(true);
        // Each state swaps in its own background drawable, so the pill's look follows selection.
        setBackgroundResource(R.drawable.base_cornes_orange_deep_22);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setSelected(false);
        setBackgroundResource(R.drawable.base_cornes22_e9e9f2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast requires the parent to supply LinearLayout.LayoutParams, and any other params
        // type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            // These margins are 10 raw pixels, not dp, and are written again on every measure
            // pass.
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
