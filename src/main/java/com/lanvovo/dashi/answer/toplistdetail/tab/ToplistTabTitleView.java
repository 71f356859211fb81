/*
 * Tab title with 18dp text and the theme's selectableItemBackground as its background, giving the
 * platform touch feedback. The default constructor passes the same color resource for normal and
 * selected, so selection leaves the text color unchanged unless the three-argument constructor
 * gets distinct colors. The selection overrides only defer to SimplePagerTitleView.
 */
package com.lanvovo.dashi.answer.toplistdetail.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import com.talvavan.lingjidashi.base.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ToplistTabTitleView extends SimplePagerTitleView {

    private int normalColor;
    private int selectedColor;

    public ToplistTabTitleView(Context context) {
        this(context, R.color.base_txt_color_normal, R.color.base_txt_color_normal);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
    }

    public ToplistTabTitleView(Context context, @ColorRes int normalColor, @ColorRes int selectedColor) {
        super(context);
        this.normalColor = context.getResources().getColor(normalColor);
        this.selectedColor = context.getResources().getColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        setNormalColor(this.normalColor);
        setSelectedColor(this.selectedColor);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute to a resource id, then reads the drawable at index 0 of a
        // styled array built from that id. The array is recycled right after the read, because
        // recycle must follow getDrawable and the array must not be used afterwards.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        int[] attribute = new int[]{android.R.attr.selectableItemBackground};
        TypedArray array = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
        Drawable background = array.getDrawable(0);
        array.recycle();
        setBackground(background);
    }
}
