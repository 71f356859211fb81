/*
 * Draws the pull-to-refresh header for a SmartRefreshLayout, showing an animated loading image
 * loaded as a GIF through LingJiImageLoader. The header ignores every drag, move and state
 * callback, so the same animation plays whatever the refresh state is. It slides with the content
 * (Translate style), and callers can reach its inner loading container through getContainer to
 * change it from outside.
 */
package com.talvavan.lingjidashi.base.lib.list.refresh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LRefreshHeader extends FrameLayout implements RefreshHeader {
    private View headerLoadingView;

    public LRefreshHeader(Context context) {
        super(context);
        FrameLayout.inflate(context, R.layout.base_header_view_layout, this);
        headerLoadingView = findViewById(R.id.header_loading_view);
        ImageView loadingImage = findViewById(R.id.header_loading);
        // The GIF is requested once at construction and keeps playing; no callback later stops or
        // restarts it.
        LingJiImageLoader.getInstance().loadImageToGif(getContext(), R.drawable.base_loading, loadingImage);
    }

    /**
     * Returns the inflated inner loading view rather than this header, so callers can resize or
     * restyle the animated part alone.
     */
    public View getContainer(){
        return headerLoadingView;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * The 200 returned is the delay in milliseconds before the layout closes the header, whether
     * or not the refresh succeeded.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 200;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

}
