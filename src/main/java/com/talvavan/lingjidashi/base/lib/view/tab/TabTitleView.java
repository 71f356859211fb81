/*
 * A pager tab title drawn in 15dp text, with one colour for the unselected state and another for
 * the selected state. The selected title is bold and the others are normal weight. The background
 * is the theme's selectableItemBackground drawable.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import com.talvavan.lingjidashi.base.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabTitleView extends SimplePagerTitleView {
    private int normalColor;
    private int selectedColor;

    public TabTitleView(Context context) {
        // By default, unselected tabs use the hint colour and the selected tab uses the normal
        // text colour.
        this(context, R.color.base_txt_color_hint, R.color.base_txt_color_normal);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The superclass handles the colour change; this override only adds bold weight, which
        // onDeselected undoes.
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    public TabTitleView(Context context, @ColorRes int normalColorId, @ColorRes int selectedColorId) {
        super(context);
        // Colours are resolved once here, so later theme or resource changes do not reach an
        // existing view.
        normalColor = context.getResources().getColor(normalColorId);
        selectedColor = context.getResources().getColor(selectedColorId);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        setNormalColor(normalColor);
        setSelectedColor(selectedColor);
        TypedValue typedValue = new TypedValue();

        // The attribute is resolved to a resource id and read back through a TypedArray to get the
        // drawable. The array is recycled once the drawable is taken.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

        int[] attribute = new int[]{android.R.attr.selectableItemBackground};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
        Drawable backgroundDrawable = typedArray.getDrawable(0);
        typedArray.recycle();
        setBackground(backgroundDrawable);
    }
}
