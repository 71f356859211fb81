package com.lanvovo.dashi.ucenter.tcenter.client;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.service.login.User;

/**
 * The master's page client under the name its list items know it; it is {@link TeaCenterClient}.
 */
public class TeacherCenterClient extends TeaCenterClient {

    public TeacherCenterClient(RankCallback view, LifecycleOwner owner) {
        super(view, owner);
    }

    /**
     * What the master's page does for its client and its list items. Every version of the page
     * implements the abstract members; the calls the client and the items make under other names
     * reach them through the defaults.
     */
    public interface RankCallback extends com.lanvovo.dashi.ucenter.tcenter.client.callback.RankCallback {

        void onUserLoaded(User user);

        void onItemChanged(int position);

        void onRewardList(Bundle bundle);

        void onFollowClick(User user);

        void onNewYearRank(NewYearRankModel model);

        void onLiveRewardSuccess();

        // -- the client's calls

        @Override
        default void showUser(User user) {
            onUserLoaded(user);
        }

        @Override
        default void showRank(NewYearRankModel model) {
            onNewYearRank(model);
        }

        @Override
        default void notifyItemChanged(int position) {
            onItemChanged(position);
        }

        @Override
        default void notifyDataChanged() {
            onPageChanged();
            onDataChanged();
        }

        @Override
        default void onLoadFinished() {
        }

        @Override
        default void showCount(int count) {
        }

        @Override
        default void showUserInfo(User userInfo) {
        }

        @Override
        default boolean canShow() {
            return isVisibleState();
        }

        @Override
        default void onRefresh() {
        }

        @Override
        default void onRetry() {
        }

        @Override
        default void onEmpty() {
        }

        @Override
        default void onDismiss() {
        }

        @Override
        default void restoreState(Bundle savedState) {
        }

        // -- the list items' calls

        /** The live-room card tapped: each version of the page handles it under one of these names. */
        default void onLiveClick() {
            onLiveRoomClick();
        }

        default void onLiveRoomClick() {
            onLiveRoomClosed();
            onRefreshLiveClick();
        }

        default void onLiveRoomClosed() {
        }

        default void onRefreshLiveClick() {
        }

        /** A row of the reward list: its live room's reward list. */
        default void startLiveRoom(Bundle bundle) {
            onRewardList(bundle);
        }

        default void refresh() {
            refreshIfNeeded();
        }

        default void refreshIfNeeded() {
        }

        default void refreshIfError() {
        }

        default void startVoiceCall(User user) {
        }

        default void onTeacherInfoClick(User user) {
        }

        default void onPageChanged() {
        }

        default void onDataChanged() {
        }

        default boolean isVisibleState() {
            return true;
        }

        /** Whether a tap must first send the visitor to the login page (no by default). */
        default boolean shouldCheckLogin() {
            return false;
        }

        default void onClickReply(int position) {
        }
    }
}
