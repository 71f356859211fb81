/*
 * Uses the mine service, looked up once through ARouter at construction, to follow a live room's
 * host, and opens a reward drawer for the room's user. followHost returns an Observable that maps
 * the follow response to a Boolean; on success it flips the host's cached follow flag and reports
 * a statistics event. If the lookup gave no service, it emits false without making a request.
 */
package com.lanvovo.dashi.live.room.queue;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.reward.drawer.RewardIngotDrawerHelper;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Collections;

public class FollowManager {
    private static final String TAG = "com.lanvovo.dashi.live.room.Kkkkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww";

    private MineService mineService;

    /**
     * navigation() may yield null here; followHost checks for that before using the service.
     */
    public FollowManager() {
        mineService = (MineService) ARouter.getInstance()
                .build("/mines/main")
                .navigation();
    }

    private void drawRewardInternal(RewardIngotDrawerHelper rewardIngotDrawerHelper, StatisticsourceModel source, String applyId, IMRoomInfoModel roomInfoModel,
            int selectPage) {
        rewardIngotDrawerHelper.showDrawer(source, roomInfoModel.getUid(), applyId, selectPage);
    }

    /**
     * Opens the drawer with a null applyId; the drawer receives the room's uid, not the host's.
     */
    public void drawReward(RewardIngotDrawerHelper rewardInjontComponent, StatisticsourceModel source,
            IMRoomInfoModel roomInfoModel, int selectPage) {
        drawRewardInternal(rewardInjontComponent, source, null, roomInfoModel, selectPage);
    }

    public Observable<Boolean> followHost(Context context, IMRoomInfoModel roomInfoModel) {

        if (mineService != null) {
            String uid = roomInfoModel.getHostInfo().getUid();
            // The follow state is captured before the request and its inverse is stored on
            // success, so the flag toggles relative to its value at call time rather than being
            // forced to true.
            boolean isFollow = roomInfoModel.getHostInfo().isFollow();
            return mineService.requestFollowInObservable(context, TAG, Collections.singletonList(uid))
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel httpModel) throws Exception {
                            // A null or unsuccessful response maps to false instead of an error,
                            // so subscribers see failure as a false value.
                            if (httpModel != null && httpModel.success()) {
                                roomInfoModel.getHostInfo().setFollow(!isFollow);
                                LoginStatistics.reportFollowUser(UserFollowSourceEnum.LIVE_OVER, uid);
                                return true;
                            }
                            return false;
                        }
                    });
        }
        return Observable.just(false);
    }

}
