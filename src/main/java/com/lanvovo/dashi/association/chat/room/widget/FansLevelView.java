/*
 * Shows a horizontal, rounded-corner badge with two white text labels: a 12sp title and a 10sp
 * subtitle, drawn over a background colour given as a string. initView builds both child TextViews
 * once, from every constructor. setData then fills in the text, hides any empty label and replaces
 * the background with a rounded fill in the parsed colour.
 */
package com.lanvovo.dashi.association.chat.room.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class FansLevelView extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;

    public FansLevelView(Context context) {
        this(context, null);
    }

    public FansLevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FansLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 8dp side padding matches the 8dp corner radius that setData applies, so the text
        // stays clear of the rounded corners.
        setPadding(DensityUtils.dp2px(context, 8), 0, DensityUtils.dp2px(context, 8), 0);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setIncludeFontPadding(false);
        titleView.setGravity(Gravity.CENTER);
        // The 2dp end padding on the title is the only gap between the title and the subtitle.
        titleView.setPadding(0, 0, DensityUtils.dp2px(context, 2), 0);
        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        subtitleView.setIncludeFontPadding(false);
        // With full height and centred gravity, the smaller subtitle text sits vertically centred
        // across the whole badge instead of hugging the top.
        subtitleView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        subtitleView.setGravity(Gravity.CENTER);
        addView(titleView);
        addView(subtitleView);
    }

    /**
     * A null or empty label becomes GONE and takes no space, so setData("Lv5", "", "#FF6A00")
     * shows only the title, with the subtitle collapsed.
     */
    public void setData(String title, String subtitle, String backgroundColor) {
        if (titleView != null) {
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            titleView.setText(title);
        }
        if (subtitleView != null) {
            subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
            subtitleView.setText(subtitle);
        }
        // Color.parseColor throws for strings it cannot read, and the catch then keeps the
        // previous background. A null or empty colour also leaves the background untouched.
        try {
            if (!TextUtils.isEmpty(backgroundColor)) {
                setBackground(createBackground(DensityUtils.dp2px(getContext(), 8), Color.parseColor(backgroundColor)));
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * The eight entries are the x and y radii of the four corners, so every corner rounds by the
     * same amount. The stroke has zero width and uses the fill colour.
     */
    public static GradientDrawable createBackground(int radius, int backgroundColor) {
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadii(radii);
        backgroundDrawable.setColor(backgroundColor);
        backgroundDrawable.setStroke(0, backgroundColor);
        return backgroundDrawable;
    }
}
