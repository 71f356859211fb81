/*
 * A pager title used by HomeNavigator, with 17dp text that uses the hint colour when deselected
 * and the normal text colour when selected. It sets a theme-based touch feedback background and
 * makes the text bold only while its tab is selected.
 */
package com.talvavan.lingjidashi.base.lib.view.tab.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.talvavan.lingjidashi.base.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeTitleView extends SimplePagerTitleView {
    public HomeTitleView(Context context) {
        super(context);
        // The unit is given explicitly as dip, unlike the sp size HomeNavigator may set later.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        int colorHint = context.getResources().getColor(R.color.base_txt_color_hint);
        int colorNormal = context.getResources().getColor(R.color.base_txt_color_normal);
        setNormalColor(colorHint);
        setSelectedColor(colorNormal);
        TypedValue outValue = new TypedValue();
        // Resolves the theme attribute to a resource id, then reads the drawable at index 0 from
        // that id; the TypedArray is recycled once read, as TypedArray requires.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

        int[] attribute = new int[]{android.R.attr.selectableItemBackground};
        TypedArray array = context.getTheme().obtainStyledAttributes(outValue.resourceId, attribute);
        Drawable selectableItemBackground = array.getDrawable(0);
        array.recycle();

        setBackground(selectableItemBackground);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Bold marks the current tab, and onDeselected restores normal weight.
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }
}
