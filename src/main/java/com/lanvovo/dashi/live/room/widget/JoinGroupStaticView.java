/*
 * Shows one of two inflated children at a time: showJoinText and showGoldIcon swap which of the
 * join text and the gold icon is visible.
 */
package com.lanvovo.dashi.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.R;

/**
 * 展示位入群按钮
 */
public class JoinGroupStaticView extends ConstraintLayout {

    private TextView joinText;
    private ImageView goldIcon;
    public JoinGroupStaticView(Context context) {
        this(context, null);
    }

    public JoinGroupStaticView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoinGroupStaticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout directly into this view, so the two children are found on it below.
        inflate(getContext(), R.layout.live_fans_group_join_static_view, this);

        joinText = findViewById(R.id.join);
        goldIcon = findViewById(R.id.gold);
    }

    public void showJoinText(){
        joinText.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden child's space, so switching leaves the
        // view's size unchanged.
        goldIcon.setVisibility(INVISIBLE);
    }

    public void showGoldIcon(){
        joinText.setVisibility(INVISIBLE);
        goldIcon.setVisibility(VISIBLE);
    }
}
