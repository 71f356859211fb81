/*
 * Declares what a reward drawer offers its host: showing coin data and tips, refreshing state,
 * reporting rewards and clicks, giving its duration, dismissing, reporting whether it shows, and
 * taking activity results.
 */
package com.lanvovo.dashi.reward.drawer;

import android.content.Intent;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

public interface RewardDrawerActions {
    void showRewardCoin(IMUserRewardCoinModel coinCountModel);

    void showRewardTip(String message);

    void refreshRewardState();

    void reportReward(StatisticsourceModel sourceModel, IMUserRewardCoinModel coinCountModel);

    void reportRewardClick(StatisticsourceModel sourceModel, String teacherId, String type, int gold);

    long getRewardDuration();

    boolean dismissRewardDrawer();

    boolean isRewardShowing();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
