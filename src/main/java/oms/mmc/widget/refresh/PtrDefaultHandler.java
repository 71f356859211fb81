/*
 * Supplies the refresh check for PtrHandler implementations and leaves onRefreshBegin to
 * subclasses.
 */
package oms.mmc.widget.refresh;

import android.view.View;

/**
 * 默认判断：内容已滚到顶部时才可下拉刷新。
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /**
     * canScrollVertically(-1) is false when the content cannot move further up, i.e. it sits at
     * its top; frame and header are not consulted, so the null header PtrFrameLayout passes has no
     * effect.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
