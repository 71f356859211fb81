/*
 * Shows a sold percentage as text, plus a bar image whose width is set to that percentage of this
 * view's width. The constructor inflates the children and registers a one-time global layout
 * listener that sets laidOut and runs the first update once a width exists. Before that,
 * setProgressData only stores the value. After it, setProgressData, re-attaching to the window and
 * a changed layout all recompute the text and bar width. barWidth keeps the first positive width
 * found and is not replaced afterwards.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

public class ServerItemProgressView extends FrameLayout {

    private TextView progressText;
    private ImageView normalImage;
    private ImageView buyImage;

    private float progress;
    private boolean laidOut = false;
    private int barWidth;

    public ServerItemProgressView(Context context) {
        this(context, null);
    }

    public ServerItemProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServerItemProgressView(Context context, AttributeSet attrs0, int defStyle) {
        super(context, attrs0, defStyle);
        inflate(context, R.layout.base_server_content_progress_vew, this);
        normalImage = findViewById(R.id.server_progress_nor);
        buyImage = findViewById(R.id.server_progress_buy);
        progressText = findViewById(R.id.server_progress_text);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run only once per instance.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                laidOut = true;
                updateProgress();
            }
        });
    }

    private void updateProgress(){
        StringBuilder progressStr = new StringBuilder()
                .append("已售")
                .append(TimeFormatter.formatFloat(progress))
                .append('%');
        progressText.setText(progressStr.toString());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) buyImage.getLayoutParams();

        // Uses the cached width when there is one, otherwise the current measured width, and
        // caches that result.
        int width = barWidth > 0 ? barWidth : getMeasuredWidth();
        barWidth = width;

        // progress is a percent. At 100 or above the bar is full width. From 3 upward it is
        // scaled, so width 300 with progress 70 gives 210. Below 3 the bar is hidden and lp.width
        // is left unchanged.
        if(progress >= 100){
            buyImage.setVisibility(View.VISIBLE);
            lp.width = width;
        }else if(progress >= 66){
            buyImage.setVisibility(View.VISIBLE);
            lp.width = (int) (width * progress / 100);
        }else if(progress >= 50){
            buyImage.setVisibility(View.VISIBLE);
            lp.width = (int) (width * progress / 100);
        }else if(progress >= 3){
            buyImage.setVisibility(View.VISIBLE);
            lp.width = (int) (width * progress / 100);
        }else {
            buyImage.setVisibility(View.GONE);
        }
        buyImage.setLayoutParams(lp);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(laidOut){
            updateProgress();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Tries the measured width first, then the layout bounds, so barWidth is set once layout
        // has given any positive size.
        if(barWidth <= 0){
            barWidth = getMeasuredWidth();
        }

        if(barWidth <= 0){
            barWidth = right - left;
        }

        if(changed){
            updateProgress();
        }
    }

    /**
     * Expects a percent value, using the 0–100 scale checked in updateProgress.
     */
    public void setProgressData(float progress){
        this.progress = progress;
        if(laidOut){
            updateProgress();
        }
    }
}
