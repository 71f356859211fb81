/*
 * Bridges load-more callbacks to a CommentUIHelper host: onSearchFailed triggers the host's
 * next-page dispatch, and item visibility counts go to ListenerNotifier with this callback as the
 * source.
 */
package com.lanvovo.dashi.comment;

import com.talvavan.lingjidashi.base.lib.list.loadmore.ListenerNotifier;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;

public final class CommentLoadMoreListener implements OnLoadMoreListener.LoadMoreCallback {

    public final CommentUIHelper host;

    public CommentLoadMoreListener(CommentUIHelper helper) {
        this.host = helper;
    }

    @Override
    public final void onSearchFailed() {
        CommentUIHelper.dispatchLoadNextPage(host);
    }

    @Override
    public void onItemVisible(int itemVisibleCount) {
        ListenerNotifier.notifyItemVisible(this, itemVisibleCount);
    }
}
