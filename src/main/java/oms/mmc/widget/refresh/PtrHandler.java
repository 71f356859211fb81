/*
 * Called by PtrFrameLayout: checkCanDoRefresh on each qualifying move, onRefreshBegin once per
 * refresh until refreshComplete.
 */
package oms.mmc.widget.refresh;

import android.view.View;

/**
 * 下拉刷新的回调：能否开始刷新、开始刷新。
 */
public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
