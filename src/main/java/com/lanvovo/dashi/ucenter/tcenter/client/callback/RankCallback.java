package com.lanvovo.dashi.ucenter.tcenter.client.callback;

import android.os.Bundle;

import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;

/**
 * Callback contract for the rank view, built on the base client's request callback.
 */
public interface RankCallback extends BaseClient.Request2 {
    void showUser(User user);

    void showRank(NewYearRankModel data);

    void showCount(int count);

    void showUserInfo(User userInfo);

    /**
     * The view answers whether rank content may currently be shown.
     */
    boolean canShow();

    void onRefresh();

    void onRetry();

    void onEmpty();

    void onDismiss();

    void restoreState(Bundle savedState);

    /** The client's list changed as a whole, or at one position, or finished loading a page. */
    void notifyDataChanged();

    void notifyItemChanged(int position);

    void onLoadFinished();
}
