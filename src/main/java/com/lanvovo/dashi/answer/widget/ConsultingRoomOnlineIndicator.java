/*
 * Builds the consult room's title view in code, with one constructor that takes only a Context: a
 * small round dot followed by the title text, laid out in a horizontal row. The dot's colour lives
 * in one GradientDrawable set as the dot view's background, so setPersonOnline recolours that
 * drawable and touches no layout.
 */
package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The consult room's title in the top bar: the teacher's name (or the connection state) with a dot that is green
 * while the other person is online and grey otherwise.
 */
public class ConsultingRoomOnlineIndicator extends LinearLayout {

    private final TextView titleView;
    private final View dotView;
    private final GradientDrawable dot = new GradientDrawable();

    public ConsultingRoomOnlineIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 6dp converted to pixels for the current screen, e.g. 18 px at density 3; it sets the
        // dot's width, height and right margin.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        dot.setShape(GradientDrawable.OVAL);
        dotView = new View(context);
        dotView.setBackground(dot);
        LayoutParams dotParams = new LayoutParams(size, size);
        // A right margin equal to the dot size leaves a gap one dot wide between the dot and the
        // text.
        dotParams.rightMargin = size;
        addView(dotView, dotParams);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The view starts grey until a caller reports the person online.
        setPersonOnline(false);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setPersonOnline(boolean online) {
        dot.setColor(online ? Color.parseColor("#4CAF50") : Color.parseColor("#BDBDBD"));
    }
}
