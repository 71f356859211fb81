package com.lanvovo.dashi.live.room.widget.bottombar;

import android.view.View;

/**
 * 抽取底部栏按钮通用属性
 */
public interface BottomBarItem {

    /**
     * Told when the bar's message input is tapped, with the view tapped.
     */
    void onClick(View v);

}
