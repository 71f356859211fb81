/*
 * Subclass of StatusView that swaps in the wrap variants of the empty, error and loading layouts
 * and attaches them full width but only as tall as their content, instead of the full-size
 * parameters the parent uses.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talvavan.lingjidashi.base.R;

/**
 * 状态视图，状态布局宽度填满父布局、高度自适应
 */

public class StatusBannerView extends StatusView {

    /**
     * -1 is MATCH_PARENT and -2 is WRAP_CONTENT; this one instance is passed to every status view
     * added here.
     */
    protected static final FrameLayout.LayoutParams MATCH_WIDTH_WRAP_HEIGHT_PARAMS = new FrameLayout.LayoutParams(-1, -2);

    public StatusBannerView(Context context) {
        this(context, null);
    }

    public StatusBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so these ids replace the ones the parent constructor set.
        emptyLayoutId = R.layout.base_empty_view_wrap;
        errorLayoutId = R.layout.base_error_view_wrap;
        loadingLayoutId = R.layout.base_loading_view_wrap;
    }

    @Override
    public void showLoading() {
        // Calls addLoadingView directly, so setShowLoading(false) does not suppress loading here.
        addLoadingView(loadingLayoutId, MATCH_WIDTH_WRAP_HEIGHT_PARAMS);
    }

    @Override
    public void showError() {
        addErrorView(errorLayoutId, MATCH_WIDTH_WRAP_HEIGHT_PARAMS, "");
    }

    @Override
    public void showEmpty() {
        addEmptyView(emptyLayoutId, MATCH_WIDTH_WRAP_HEIGHT_PARAMS, "");
    }

}
