package com.lanvovo.dashi.call;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.call.chat.model.RemainInfoModel;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

/**
 * The free chat page's call requests: its ad banners, the free call time left with a teacher, and
 * taking the new user's call coupon.
 */
public class CallRequest {

    /** Where the user takes a coupon (on the base-URL setting). */
    private static final String RECEIVE_COUPON = ApiConstants.BASE_URL + "call/coupon/receive";

    private CallRequest() {
    }

    public static Observable<HttpModel> requestAdList(Context context, String tag) {
        return CallApi.getChatAdBanners(context, tag).map(model -> (HttpModel) model);
    }

    public static Observable<HttpModel<RemainInfoModel>> requestRemainInfo(Context context, String tag, String toUserId) {
        return CallApi.getRemainInfo(context, tag, toUserId);
    }

    public static Observable<HttpModel> receiveCoupon(Context context, String tag, String flag) {
        HttpParams params = new HttpParams();
        params.put("flag", flag);
        return HttpRequestUtils.request(context, tag, HttpMethod.POST, RECEIVE_COUPON,
                new TypeToken<HttpModel>() {
                }.getType(), params);
    }
}
