/*
 * Callers pass both the container and the bar; each implementation picks the width.
 */
package com.lanvovo.dashi.live.room.widget.toolbox.drawer;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * chat bar 宽度调整器
 */
public interface WidthAdjuster {
    void adjustWidth(ViewGroup inputContainer, TextView inputBar);
}
