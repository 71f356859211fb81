package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;

import com.lanvovo.dashi.ucenter.tcenter.client.TeacherCenterClient.RankCallback;

/**
 * The reward-list row under the name the master's centre registers it; it is {@link RewardListBinder}.
 */
public class RewardListViewBinder extends RewardListBinder {

    public RewardListViewBinder(Activity activity, RankCallback client) {
        super(activity, client);
    }
}
