/*
 * Tab title for TalkOutNavigator that fixes its text at 14 sp, with padding and separate normal
 * and selected colours. Selecting it makes the text fake bold, sets the selected state and swaps
 * in one rounded background; deselecting undoes each of these with another background. Before each
 * measure it writes side margins into its LinearLayout parameters.
 */
package com.lanvovo.dashi.home.recomm.tab;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TalkOutTabTitleView extends SimplePagerTitleView {
    public TalkOutTabTitleView(Context context) {
        super(context);
        // 12 dp at the sides and 4 dp top and bottom, converted to pixels for the screen density.
        int padding = DensityUtils.dp2px(context, 12);
        int padding1 = DensityUtils.dp2px(context, 4);

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setNormalColor(ContextCompat.getColor(context, R.color.base_color_999999));
        setSelectedColor(ContextCompat.getColor(context, R.color.base_color_ff720b));
        setPadding(padding,padding1,padding,padding1);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        // Reapplied on every state change, which overrides the 16 set by TalkOutNavigator once the
        // first selection event arrives.
        setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        setSelected(true);
        setBackgroundResource(R.drawable.base_bg_20corner_fff4de);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setSelected(false);
        setBackgroundResource(R.drawable.base_bg_20corner_e9e9f2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast throws if the parent supplies params of another type; null params, as when none
        // are set yet, skip the margins.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        if (null != lp) {
            // Raw pixel values, not dp, so the gap looks narrower on denser screens.
            lp.leftMargin = 10;
            lp.rightMargin = 10;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
