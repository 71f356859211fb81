package com.lanvovo.dashi.live.room.widget.toolbox.roomtool;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lets a tool panel set a fixed width on its container before the title is laid out again.
 */
public interface FixedWidthLayoutUpdater {
    /**
     * 更新布局
     *
     * @param container     容器布局
     * @param actionTextTab 标题文字
     */
    void updateLayout(ViewGroup container, TextView actionTextTab);
}
