/*
 * Draws the load-more footer for a SmartRefreshLayout list, inflating four status panels (waiting,
 * loading, failed, ended) and keeping exactly one of them visible. The layout's callbacks
 * onStateChanged and onFinish pick a panel from the refresh state or the load result.
 * setNoMoreData pins the ended panel until it is cleared, and while that flag is set both
 * callbacks leave the panel alone. Drag, move and colour callbacks do nothing, so the footer only
 * slides in and out with the content.
 */
package com.talvavan.lingjidashi.base.lib.list.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LRefreshFooter extends FrameLayout implements RefreshFooter {

    /**
     * The four status containers that setFooterState toggles; their text views get fixed strings
     * once in the constructor.
     */
    private ViewGroup loadWaitView, loadingView, loadFailView, loadEndView;
    private TextView loadWaitText, loadFailText;

    public LRefreshFooter(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor passes null attrs here, so both paths inflate the same layout
     * and look up the same views.
     */
    public LRefreshFooter(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.base_footer_view_container, this);
        loadWaitView = findViewById(R.id.footer_load_more_load_wait_view);
        loadWaitText = findViewById(R.id.footer_load_wait_text);
        loadingView = findViewById(R.id.footer_load_more_loading_view);
        loadFailView = findViewById(R.id.footer_load_more_load_fail_view);
        loadFailText = findViewById(R.id.footer_load_fail_text);
        loadEndView = findViewById(R.id.footer_load_more_load_end_view);

        loadWaitText.setText(R.string.base_footer_load_wait);
        loadFailText.setText(R.string.base_footer_error2);

        // When either config flag is set, the logo is removed from layout (GONE) rather than just
        // hidden.
        if(ConfigHolder.getInstance().isSimpleMode() || ConfigHolder.getInstance().isBrandHidden()){
            findViewById(R.id.iv_footer_logo).setVisibility(GONE);
        }
    }

    public void showLoadWait(){
        setFooterState(1);
    }

    public void showLoadEnd(){
        setFooterState(4);
    }

    public void showLoading(){
        setFooterState(2);
    }

    public void showLoadFail(){
        setFooterState(3);
    }

    // 1: wait, 2: loading, 3: fail, 4: end
    public void setFooterState(int state){
        loadWaitView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        loadFailView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        loadEndView.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the layout slide this view along with the content instead of stretching
        // or fixing it.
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
     * Set only through setNoMoreData; while true, onFinish and onStateChanged skip their panel
     * changes so the ended panel stays on screen.
     */
    protected boolean noMoreData = false;

    /**
     * A successful load keeps the loading panel and a failed one swaps to the fail panel; the 200
     * returned is the delay in milliseconds the layout waits before closing the footer.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            if(success){
                showLoading();
            }else{
                showLoadFail();
            }
        }
        return 200;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (!noMoreData) {
            // Loading, LoadReleased, ReleaseToLoad and Refreshing all show the loading panel; any
            // other state (such as None) leaves the current panel as it is.
            switch (newState) {
                case PullUpToLoad:
                    showLoadWait();
                    break;
                case Loading:
                case LoadReleased:
                    showLoading();
                    break;
                case ReleaseToLoad:
                    showLoading();
                    break;
                case Refreshing:
                    showLoading();
                    break;
            }
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * Acts only when the value changes: true shows the ended panel, false goes back to the waiting
     * panel, and a repeated call with the same value does nothing. It always returns true to the
     * layout.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                showLoadEnd();
            } else {
                showLoadWait();
            }
        }
        return true;
    }

    /**
     * Footer是否支持横向拖动
     * Returns: 默认返回不支持
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
