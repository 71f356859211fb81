/*
 * Sets the input container's layout width to the fixed value given at construction, then asks the
 * input bar to lay out again.
 */
package com.lanvovo.dashi.live.room.widget.toolbox.drawer;

import android.view.ViewGroup;
import android.widget.TextView;

public class FixedWidthAdjuster implements WidthAdjuster {

    private int inputBarWidth;

    public FixedWidthAdjuster(int inputBarWidth) {
        this.inputBarWidth = inputBarWidth;
    }
    @Override
    public void adjustWidth(ViewGroup inputContainer, TextView inputBar) {
        ViewGroup.LayoutParams params = inputContainer.getLayoutParams();
        // The params object is edited in place and not set back on the container.
        params.width = inputBarWidth;
        inputBar.requestLayout();
    }
}
