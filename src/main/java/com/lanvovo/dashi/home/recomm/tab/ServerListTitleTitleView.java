/*
 * Styles one tab title. The constructor sets 16 sp text, dp-based padding and the hint and primary
 * colours for the normal and selected states. The selection callbacks then toggle bold text and a
 * rounded background chosen by the dark-mode setting.
 */
package com.lanvovo.dashi.home.recomm.tab;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ServerListTitleTitleView extends SimplePagerTitleView {

    public ServerListTitleTitleView(Context context) {
        super(context);
        // Padding is converted from dp, so it scales with screen density, unlike the margins set
        // in onMeasure.
        int horizontalPadding = DensityUtils.dpToPx(context, 10);
        int verticalPadding = DensityUtils.dpToPx(context, 4);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setNormalColor(ContextCompat.getColor(context, R.color.base_txt_color_hint));
        setSelectedColor(ContextCompat.getColor(context, R.color.base_text_color_primary));

        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * 被选中的动画效果
     */
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setSelected(true);

        // The dark-mode flag is read at each selection, so after a theme switch the background
        // changes only when a tab is next selected.
        setBackgroundResource(ConfigHolder.getInstance().isDarkMode() ? R.drawable.base_bg_20corner_dba866 : R.drawable.base_cornes_orange_deep_22);

    }

    /**
     * 被默认的动画效果
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        setSelected(false);
        // A resource id of 0 removes the background drawable.
        setBackgroundResource(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast expects a LinearLayout parent's params, and any other params type throws
        // ClassCastException. The 10 px margins are raw pixels, reapplied on every measure pass
        // before the superclass measures.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
