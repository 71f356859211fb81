package com.lanvovo.dashi.live.room.ui.dialog;

import java.io.Serializable;

/**
 * 退出直播间时的推荐直播。The room's code shows no such dialog; what is left of it is the model of one recommended
 * live, which the recommend-lives requests of LiveRoomApi/LiveHttpApi return (the fields are not read anywhere).
 */
public final class ExitRecommendLiveDialog {

    private ExitRecommendLiveDialog() {
    }

    /**
     * 一条推荐的直播
     */
    public static class RecommendLiveModel implements Serializable {
    }
}
