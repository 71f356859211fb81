/*
 * Static forwarders that each return the Observable built by the matching EditProfileEvent call
 * unchanged. They add no threading, mapping or error handling, so callers subscribe and pick
 * schedulers themselves. Several wrappers pass their arguments on in a different order than they
 * take them.
 */
package com.lanvovo.dashi.reward;

import android.content.Context;

import com.lanvovo.dashi.livestream.model.IMStarRefreshModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.model.BackPackModel;
import com.lanvovo.dashi.reward.model.PbNumModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

/**
 * 打赏相关请求：礼物列表、背包、冻结数量、守护星、下单和送礼，请求本身在 {@link EditProfileEvent}
 */
public final class RewardCoinListener {

    /**
     * The private constructor keeps the class static-only.
     */
    private RewardCoinListener() {
    }

    /** 礼物列表 */
    public static Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> requestCoinList(Context context, String tag) {
        // This is the same call with the same arguments as fetchRewardList, so both methods give
        // the same list.
        return EditProfileEvent.fetchRewardCoins(context, tag);
    }

    /** 直播间礼物列表 */
    public static Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> fetchRewardList(Context context, String tag) {
        return EditProfileEvent.fetchRewardCoins(context, tag);
    }

    /** 直播间活动（冻结）礼物列表 */
    public static Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> fetchPbRewardList(Context context, String tag) {
        // Differs from the other list methods only in calling fetchRewardCoinsV2 instead of
        // fetchRewardCoins.
        return EditProfileEvent.fetchRewardCoinsV2(context, tag);
    }

    /** 背包 */
    public static Observable<HttpModel<BackPackModel>> getBackPackData(Context context, String tag) {
        return EditProfileEvent.fetchBackPack(context, tag);
    }

    /** 冻结数量 */
    public static Observable<HttpModel<PbNumModel>> bindPbNum(String uid, Context context, String tag) {
        // The uid is passed first, ahead of the context and tag.
        return EditProfileEvent.fetchPbNum(uid, context, tag);
    }

    /** 守护星数量 */
    public static Observable<HttpModel<IMStarRefreshModel>> createCoinListener(String uid, Context context, String tag) {
        return EditProfileEvent.fetchStarRefresh(uid, context, tag);
    }

    /**
     * 购买礼物下单：liveId 为来源（直播），lid 为房间
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> requestPayOrder(Context context, String tag, String liveId,
            String lid, String teacherUid, String amount, String giftId, String coinRewardId) {
        // The order changes here: lid goes before liveId, and coinRewardId before giftId. Callers
        // follow this method's parameter order, and EditProfileEvent receives the swapped one.
        return EditProfileEvent.fetchPayConsultRoom(context, tag, lid, liveId, teacherUid, amount, coinRewardId, giftId);
    }

    /** 送出背包礼物 */
    public static Observable<HttpModel> sendGift(Context context, String tag, String teacherUid, String liveId, String lid,
            String giftId, int num) {
        // lid is passed ahead of liveId, the reverse of this method's own parameters. num stays an
        // int.
        return EditProfileEvent.sendGift(context, tag, teacherUid, lid, liveId, giftId, num);
    }

    /** 元宝打赏 */
    public static Observable<HttpModel> requestRewardOrder(Context context, String tag, String liveId, String lid,
            String teacherUid, String count, String description) {
        // The same swap applies: lid goes ahead of liveId. count and description are passed on as
        // text.
        return EditProfileEvent.sendReward(context, tag, lid, liveId, teacherUid, count, description);
    }
}
