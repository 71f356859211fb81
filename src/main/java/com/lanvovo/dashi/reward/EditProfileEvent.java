/*
 * Builds the HTTP calls for rewards, gifts, paid consult rooms, star data, coin lists and the
 * backpack, and returns each as an RxJava Observable that the caller subscribes to. Each static
 * method follows the same steps: capture the full generic response type with a Gson TypeToken,
 * pick the endpoint and HTTP method, fill OkGo HttpParams, then hand everything to
 * HttpRequestUtils. The methods share no state, so they can be called in any order. Optional
 * arguments are sent only when non-empty in some methods, while others send every argument as
 * given.
 */
package com.lanvovo.dashi.reward;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.livestream.model.IMStarRefreshModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.model.BackPackModel;
import com.lanvovo.dashi.reward.model.PbNumModel;
import com.lanvovo.dashi.reward.model.StarRecordModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Stateless holder of static request builders; it keeps no fields, so nothing here ties one call
 * to another.
 */
public class EditProfileEvent {
    public static Observable<HttpModel<PayConsultRoomServerModel>> fetchPayConsultRoom(Context context, String tag,
            String lid, String liveId, String teacherUid, String amount, String coinRewardId, String giftId) {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime, so the
        // response parses as HttpModel of PayConsultRoomServerModel rather than a raw HttpModel.
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();

        String url = ApiContracts.PAY_CONSULT_ROOM_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();

        // A non-empty lid decides the order source. For example, lid "" sends no lid key and sets
        // tag to the LJDS_ZYDS source, while lid "7" sends lid=7 with the LJDS_ZBDS source.
        if (!TextUtils.isEmpty(lid)) {
            // The empty flag array passes no replace flag to HttpParams.put, so the library
            // default applies; the same form is used for every put below.
            params.put("lid", lid, new boolean[0]);
            params.put("tag", com.lanvovo.dashi.service.answer.OrderSourceEnum.LJDS_ZBDS.getSource(), new boolean[0]);
        } else {
            params.put("tag", com.lanvovo.dashi.service.answer.OrderSourceEnum.LJDS_ZYDS.getSource(), new boolean[0]);
        }

        if (!TextUtils.isEmpty(liveId)) {
            params.put("live_id", liveId, new boolean[0]);
        }
        // teacher_uid and amount are always added, even when empty, unlike the optional keys
        // around them.
        params.put("teacher_uid", teacherUid, new boolean[0]);
        params.put("amount", amount, new boolean[0]);

        if (!TextUtils.isEmpty(coinRewardId)) {
            params.put("coin_reward_id", coinRewardId, new boolean[0]);
        }

        if (!TextUtils.isEmpty(giftId)) {
            params.put("gift_id", giftId, new boolean[0]);
        }
        // The tag argument is passed to HttpRequestUtils and is not the "tag" form field set
        // above.
        return HttpRequestUtils.requestWithParams(context, tag, method, url, type, params);
    }

    /**
     * Unlike fetchPayConsultRoom, this adds lid and live_id without an emptiness check and always
     * uses the LJDS_ZBDS source, so a caller with no lid still sends the key.
     */
    public static Observable<HttpModel> sendGift(Context context, String tag, String teacherUid,
            String lid, String liveId, String giftId, int num) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.SEND_GIFT_URL;
        // The header set stays empty; it is built only because requestWithHeaders takes one.
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherUid, new boolean[0]);
        params.put("lid", lid, new boolean[0]);
        params.put("live_id", liveId, new boolean[0]);
        params.put("gift_id", giftId, new boolean[0]);
        // num is put as an int, which uses the numeric overload of HttpParams.put rather than the
        // String one.
        params.put("number", num, new boolean[0]);
        params.put("tag", com.lanvovo.dashi.service.answer.OrderSourceEnum.LJDS_ZBDS.getSource(), new boolean[0]);
        return HttpRequestUtils.requestWithHeaders(context, tag, method, url, type,
                params, headers);
    }

    /**
     * Sends no source tag field; lid and live_id are skipped when empty, while teacher_uid, number
     * and description are always sent.
     */
    public static Observable<HttpModel> sendReward(Context context, String tag, String lid, String liveId,
            String teacherUid, String countStr, String content) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        String url = ApiContracts.SEND_REWARD_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();

        if (!TextUtils.isEmpty(lid)) {
            params.put("lid", lid, new boolean[0]);
        }

        if (!TextUtils.isEmpty(liveId)) {
            params.put("live_id", liveId, new boolean[0]);
        }
        params.put("teacher_uid", teacherUid, new boolean[0]);
        params.put("number", countStr, new boolean[0]);
        params.put("description", content, new boolean[0]);
        return HttpRequestUtils.requestWithParams(context, tag, method, url, type, params);
    }

    /**
     * The value argument goes in the same request-tag position that tag fills in the other
     * methods.
     */
    public static Observable<HttpModel<IMStarRefreshModel>> fetchStarRefresh(String uid, Context context, String value) {
        Type type = new TypeToken<HttpModel<IMStarRefreshModel>>() {
        }.getType();
        String url = ApiContracts.STAR_REFRESH_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        return HttpRequestUtils.requestWithParams(context, value, method, url, type,
                params);
    }

    /**
     * Sends no parameters, so it uses the plain request overload; the result is parsed as a list
     * wrapper of star records.
     */
    public static Observable<HttpModel<HttpListModel<StarRecordModel>>> fetchStarRecords(
            Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<StarRecordModel>>>() {
        }.getType();
        String url = ApiContracts.STAR_RECORDS_URL;
        HttpMethod method = HttpMethod.GET;
        return HttpRequestUtils.request(context, tag, method, url, type);
    }

    public static Observable<HttpModel<PbNumModel>> fetchPbNum(String uid, Context context, String value) {
        Type type = new TypeToken<HttpModel<PbNumModel>>() {
        }.getType();
        String url = ApiContracts.PB_NUM_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        return HttpRequestUtils.requestWithParams(context, value, method, url, type,
                params);
    }

    /**
     * Passes an empty HttpParams instead of calling request, so it reaches the server with no
     * query fields.
     */
    public static Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>>
    fetchRewardCoins(Context context, String value) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMUserRewardCoinModel>>>() {
        }.getType();
        String url = ApiContracts.REWARD_COINS_URL;
        HttpMethod method = HttpMethod.GET;
        return HttpRequestUtils.requestWithParams(context, value, method, url, type,
                new HttpParams());
    }

    /**
     * Parses to the same list type as fetchRewardCoins but calls a separate URL and adds the query
     * field v=2.
     */
    public static Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>>
    fetchRewardCoinsV2(Context context, String value) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMUserRewardCoinModel>>>() {
        }.getType();
        String url = ApiContracts.REWARD_COINS_V2_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("v", "2", new boolean[0]);
        return HttpRequestUtils.requestWithParams(context, value, method, url, type,
                params);
    }

    public static Observable<HttpModel<BackPackModel>> fetchBackPack(Context context, String value) {
        Type type = new TypeToken<HttpModel<BackPackModel>>() {
        }.getType();
        String url = ApiContracts.BACK_PACK_URL;
        HttpMethod method = HttpMethod.GET;
        return HttpRequestUtils.request(context, value, method, url, type);
    }
}
