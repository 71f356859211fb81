/*
 * Shows the paged list of notice messages and handles taps on them. loadData asks MessageApi for
 * the page in currentPage and passes the reply, or null on error, to handleListResponse in
 * BaseRvFragment. onLoadMore raises currentPage before loading, while onRefresh reloads the same
 * page. A tap on an unread notice sends a mark-read call, then flips the local read flag and
 * redraws that row at once, and the call's success reply triggers the parent refresh through
 * refreshParentOnSuccess.
 */
package com.lanvovo.dashi.message.service.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.adapter.server.NoticeMsgViewBinder;
import com.lanvovo.dashi.message.MessageApi;
import com.lanvovo.dashi.message.MessageTrack;
import com.lanvovo.dashi.message.RefreshCallback;
import com.lanvovo.dashi.message.enums.MessageCategoryEnum;
import com.lanvovo.dashi.message.service.model.NoticeMessageModel;
import com.talvavan.lingjidashi.base.lib.statistics.StatisticsUtil;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;

import io.reactivex.functions.Consumer;

/**
 * Notice tab of the message list. Besides loading its own pages, it asks the parent fragment to
 * refresh, when that parent implements RefreshCallback, after a timeout refresh and after a
 * mark-read call succeeds.
 */
public class NoticeMessageFragment extends BaseRvFragment implements RefreshCallback {
    private static final String TAG = "NoticeMessageFragment";


    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Each NoticeMessageModel row gets this binder, and its click callback leads to
        // onNoticeClick with the adapter position and the row's model.
        adapter.register(NoticeMessageModel.class, new NoticeMsgViewBinder(getHostActivity(), this::onNoticeClick));
    }

    @Override
    protected void loadData() {
        // With no recyclerView no request is sent, but currentPage keeps any increment made by
        // onLoadMore.
        if (recyclerView == null) {
            return;
        }
        // The error consumer maps any Throwable to handleListResponse(null), so the base class
        // takes a null reply as a failed load. The lifecycle binding ties the subscription to
        // getLifecycleOwner().
        MessageApi.getNoticeMessageList(getHostActivity(), TAG, currentPage)
                .compose(RxUtil.applySchedulers())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe((Consumer<HttpModel<HttpListModel<NoticeMessageModel>>>) this::handleListResponse,
                        (Consumer<Throwable>) throwable -> handleListResponse(null));
    }

    @Override
    protected void refreshAfterTimeout() {
        // The base timeout refresh runs first, then the parent is asked to refresh only if it
        // implements RefreshCallback.
        super.refreshAfterTimeout();
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RefreshCallback) {
            ((RefreshCallback) parentFragment).onRefresh();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        StatisticsUtil.recordEvent("message_system_tab_uv", "\u6d88\u606f_\u7cfb\u7edf\u6d88\u606ftab_uv");
    }

    /**
     * Fetches the next page.
     */
    @Override
    public void onLoadMore() {
        // The page number goes up before loadData, so loadData fetches the following page, for
        // example page 2 after page 1.
        currentPage++;
        loadData();
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Sets the background of the base state container to the list divider color.
        view.findViewById(R.id.base_state_container)
                .setBackgroundColor(ContextCompat.getColor(getHostActivity(),
                R.color.base_list_divider));
    }

    @Override
    public void onRefresh() {
        // Reloads whatever page currentPage holds and does not reset it to the first page.
        loadData();
    }

    private void onNoticeClick(int position, NoticeMessageModel model) {
        // The click is tracked for every tap, including taps on notices already read.
        MessageTrack.trackNoticeMessageClick(getHostActivity());
        if (model.isRead()) {
            return;
        }

        // Only a success reply refreshes the parent. A failed call is ignored, so it leaves the
        // local read flag set anyway.
        MessageApi.markMessageRead(getHostActivity(), TAG
                , MessageCategoryEnum.NOTICE.getType(), model.getId())
                .compose(RxUtil.applySchedulers())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model1 -> refreshParentOnSuccess(model1), throwable -> { });
        // Optimistic update: the flag is written before the server replies, so the row shows as
        // read straight away.
        model.setRead(true);
        adapter.notifyItemChanged(position);
    }

    /**
     * A null reply or one whose success() is false does nothing, so the parent refreshes only
     * after a confirmed mark-read.
     */
    private void refreshParentOnSuccess(HttpModel model) throws Exception {
        if (model != null && model.success()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof RefreshCallback) {
                ((RefreshCallback) parentFragment).onRefresh();
            }
        }
    }

}
