/*
 * Title view for the tabs built by SecondTabNavigator: centered 16dp text over a fixed background
 * resource. Normal and selected colors are resolved once in the constructor and handed to
 * SimplePagerTitleView, which swaps the text color on selection. Selecting also makes the text
 * bold and sets the view's selected state, and deselecting reverses both.
 */
package com.lanvovo.dashi.answer.toplistdetail.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorRes;

import com.talvavan.lingjidashi.base.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SecondTabTitleView extends SimplePagerTitleView {

    private int normalColor;
    private int selectedColor;

    public SecondTabTitleView(Context context) {
        this(context, R.color.base_color_707070, R.color.base_color_ff7600);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // setSelected lets any selected-state drawables or colors on this view follow the current
        // tab.
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        setSelected(false);
    }

    public SecondTabTitleView(Context context, @ColorRes int normalColor, @ColorRes int selectedColor) {
        super(context);
        // Color resources become ARGB ints here, once, so later theme or resource changes are not
        // picked up by an existing view.
        this.normalColor = context.getResources().getColor(normalColor);
        this.selectedColor = context.getResources().getColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setGravity(Gravity.CENTER);
        setNormalColor(this.normalColor);
        setSelectedColor(this.selectedColor);
        setBackgroundResource(R.drawable.base_bg_20corner_fff0d0);
    }
}
