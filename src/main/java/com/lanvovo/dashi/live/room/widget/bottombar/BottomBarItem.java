package com.lanvovo.dashi.live.room.widget.bottombar;

import android.view.View;

/**
 * 抽取底部栏按钮通用属性
 */
public interface BottomBarItem {

    /**
     * Takes the container layout so each item can look up its own child views.
     */
    void bindView(View layout);

}
