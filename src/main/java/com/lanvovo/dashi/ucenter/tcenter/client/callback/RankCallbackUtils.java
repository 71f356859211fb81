package com.lanvovo.dashi.ucenter.tcenter.client.callback;

import android.os.Bundle;

import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.service.login.User;

/**
 * Default no-op implementations for {@link RankCallback}.
 */
public final class RankCallbackUtils {

    public static void showUser(RankCallback callback, User user) {
    }

    public static void showRank(RankCallback callback, NewYearRankModel data) {
    }

    public static void showCount(RankCallback callback, int count) {
    }

    public static void showUserInfo(RankCallback callback) {
    }

    /**
     * Returns false for any callback, including null, so a caller using this default never shows
     * the rank.
     */
    public static boolean canShow(RankCallback callback) {
        return false;
    }

    public static void onRefresh(RankCallback callback) {
    }

    public static void onRetry(RankCallback callback, User user) {
    }

    public static void onEmpty(RankCallback callback) {
    }

    public static void onDismiss(RankCallback callback) {
    }

    public static void restoreState(RankCallback callback, Bundle savedState) {
    }
}
