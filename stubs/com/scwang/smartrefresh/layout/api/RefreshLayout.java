// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the refresh layout's API as its callers use it (obfuscated names kept as the callers write them).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    @NonNull
    ViewGroup getLayout();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setHeaderMaxDragRate(float rate);

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    /** setEnableRefresh */
    RefreshLayout Wwwwwwww(boolean enabled);

    /** setEnableLoadMore */
    RefreshLayout Illllllllllllllllllllllllllll(boolean enabled);

    /** setEnableLoadMore (the name used by pages of another version) */
    RefreshLayout Kkkkkkkkkkkk(boolean enabled);

    /** setEnableLoadMore (the name used by pages of another version) */
    RefreshLayout Kkkkkkkkkkkkkkkkkkkkkkkk(boolean enabled);

    /** a drag option that has no effect in this stand-in */
    RefreshLayout Wwwwwwwwwwwwwwwwwwwwwwwwwwwww(boolean enabled);

    /** a bounce option that has no effect in this stand-in */
    RefreshLayout Wwwwwwwww(boolean enabled);

    /** setRefreshHeader */
    RefreshLayout Wwwwwwwwwwwwww(@NonNull RefreshHeader header);

    /** setRefreshFooter */
    RefreshLayout Wwww(@NonNull RefreshFooter footer);

    /** finishRefresh() */
    RefreshLayout Kkkkkkkkkkkkkkkkkkkkkkkkk();

    /** finishRefresh() (the name used by pages of another version) */
    RefreshLayout Wwwwwwwwwwwwwwwwwww();

    /** finishRefresh(int delayed) */
    RefreshLayout Wwwwwwwwwwwwwwwww(int delayed);

    /** finishRefresh(boolean success) */
    RefreshLayout Wwwwwwwwwwwwwwwwwwwwwwww(boolean success);

    /** finishLoadMore() */
    RefreshLayout Wwwwwwwwwwwwwwwwwwwwwwwwwwww();

    /** finishLoadMore() (the name used by pages of another version) */
    RefreshLayout Kkkkkkkkkkkkkkkkkkk();

    /** finishLoadMore(boolean success) */
    RefreshLayout Www(boolean success);

    /** finishLoadMoreWithNoMoreData() */
    RefreshLayout Wwwwwwwwwwwwwww();
}
