/*
 * A pager tab title that switches to 16dip bold text when selected and 14dip normal text when
 * deselected. Its two colors come from resource ids resolved once at construction and are passed
 * to the parent for the selected and normal states. The theme's selectableItemBackground is set as
 * its background to give touch feedback.
 */
package com.lanvovo.dashi.answer.main.dashi.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import com.talvavan.lingjidashi.base.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Description：大师解惑：服务项目标签页标题
 */
public class DaShiConsultServiceTabTitleView extends SimplePagerTitleView {

    private static final float NORMAL_TEXT_SIZE = 14;

    private static final float SELECTED_TEXT_SIZE = 16;

    private int normalColor;

    private int selectedColor;

    public DaShiConsultServiceTabTitleView(Context context) {
        // Default colors used by DaShiConsultServiceTabNavigator; DaShiTabNavigator passes its own
        // pair.
        this(context, R.color.young_color_999999, R.color.ysf_black_333333);
    }

    public DaShiConsultServiceTabTitleView(Context context, @ColorRes int normalColor, @ColorRes int selectedColor) {
        super(context);
        this.normalColor = context.getResources().getColor(normalColor);
        this.selectedColor = context.getResources().getColor(selectedColor);
        // This 18dip size only holds until the navigator first calls onSelected or onDeselected,
        // which set 16 or 14.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        setNormalColor(this.normalColor);
        setSelectedColor(this.selectedColor);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute to a resource id, then reads the drawable from that id; the
        // TypedArray is recycled right after taking index 0.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        int[] attribute = new int[]{android.R.attr.selectableItemBackground};
        TypedArray array = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        setBackground(drawable);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // super applies the selected color; this override adds only the bold face and the larger
        // size.
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, SELECTED_TEXT_SIZE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, NORMAL_TEXT_SIZE);
    }


}
