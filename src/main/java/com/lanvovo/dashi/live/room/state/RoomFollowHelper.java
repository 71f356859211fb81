/*
 * Sends follow requests for a live room's host and forwards reward click reports. A MineService is
 * looked up by path through ARouter when each helper is created; requestFollow sends the host uid
 * through it and, on a successful response, flips the follow flag on the room's host info and
 * records a follow statistic. Reward reporting passes the room uid and ratio to the given
 * RewardDrawerActions with no report type.
 */
package com.lanvovo.dashi.live.room.state;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.reward.drawer.RewardDrawerActions;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Collections;

public class RoomFollowHelper {

    private static final String TAG = "com.lanvovo.dashi.live.room.Kkkkkkkkkkkkkkkkkkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww";

    /**
     * Resolved at construction; requestFollow checks it for null and then emits false without any
     * request.
     */
    private MineService cacheDirty = (MineService) ARouter.getInstance()
            .build("/mines/main")
            .navigation();

    private void reportRewardClick(RewardDrawerActions rewardDrawerActions, StatisticsourceModel source, String reportType, IMRoomInfoModel roomInfo, int ratio) {
        // Uses the room model's own uid, not the host info uid that requestFollow sends.
        rewardDrawerActions.reportRewardClick(source, roomInfo.getUid(), reportType, ratio);
    }

    public void reportReward(RewardDrawerActions rewardDrawerActions, StatisticsourceModel source, IMRoomInfoModel roomInfo, int ratio) {
        // A null report type is passed on for every reward report.
        reportRewardClick(rewardDrawerActions, source, null, roomInfo, ratio);
    }

    /**
     * 请求关注
     */
    public Observable<Boolean> requestFollow(Context context, IMRoomInfoModel roomInfo) {
        if (cacheDirty != null) {
            // The uid and follow state are captured before the request, so a success sets the flag
            // to the opposite of the state at request time; for example follow false becomes true.
            final String uid = roomInfo.getHostInfo().getUid();
            final boolean follow = roomInfo.getHostInfo().isFollow();
            return cacheDirty.requestFollowInObservable(context, TAG, Collections.singletonList(uid))
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel httpModel) throws Exception {
                            // A null or unsuccessful response emits false and leaves the flag
                            // unchanged; errors raised by the request observable are not mapped
                            // here and reach the subscriber.
                            if (httpModel != null && httpModel.success()) {
                                roomInfo.getHostInfo().setFollow(!follow);
                                // Recorded with the LIVE_OVER source.
                                com.lanvovo.dashi.service.login.LoginStatistics.reportFollowUser(UserFollowSourceEnum.LIVE_OVER, uid);
                                return true;
                            }
                            return false;
                        }
                    });
        }
        return Observable.just(false);
    }
}
