/*
 * Tracks whether the header's second level is open. openTwoLevel can first ask the registered
 * listener, which may refuse, and finishTwoLevel closes it again. The listener receives the
 * nearest RefreshLayout, found by walking up the view parents.
 */
package com.lanvovo.dashi.home.recomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Header of the recommend list that opens the "second floor" (day sign panel): opening it asks
 * the listener, finishing it closes the floor again.
 */
public class MyTwoLevelHeader extends FrameLayout {
    private OnTwoLevelListener listener;
    private boolean open;

    public MyTwoLevelHeader(Context context) {
        super(context);
    }

    public MyTwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTwoLevelListener(OnTwoLevelListener listener) {
        this.listener = listener;
    }

    public void openTwoLevel(boolean widthOnTwoLevelListener) {
        // When the listener is consulted and replies false, the state stays unchanged; with no
        // listener, or with the flag false, the header opens at once.
        if (widthOnTwoLevelListener && listener != null && !listener.onTwoLevel(findRefreshLayout())) {
            return;
        }
        open = true;
    }

    public void finishTwoLevel() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    private RefreshLayout findRefreshLayout() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof RefreshLayout)) {
            parent = parent.getParent();
        }
        // Null when no ancestor is a RefreshLayout, and the listener then receives null.
        return (RefreshLayout) parent;
    }

    public interface OnTwoLevelListener {
        boolean onTwoLevel(RefreshLayout refreshLayout);
    }
}
