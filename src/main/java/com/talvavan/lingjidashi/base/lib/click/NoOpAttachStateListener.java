package com.talvavan.lingjidashi.base.lib.click;

import android.view.View;

/**
 * 空操作的视图附加状态监听器实现，不处理任何视图附加或分离事件。
 */
public class NoOpAttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * 视图附加到窗口时不执行任何操作
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        // do nothing
    }

    /**
     * 视图分离窗口时不执行任何操作
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        // do nothing
    }
}
