package com.talvavan.lingjidashi.base.lib;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.api.ApiUrls;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.model.ZegoStreamModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;

import io.reactivex.Observable;

/**
 * The ZEGO stream of a call or live room: the stream id the caller publishes under (the request runs when
 * subscribed).
 */
public class CallTracker {

    public static Observable<HttpModel<ZegoStreamModel>> trackEvent(Context context, String tag, String id, String type) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("type", type);
        return HttpRequestUtils.request(context, tag, HttpMethod.POST, ApiUrls.ZEGO_STREAM,
                new TypeToken<HttpModel<ZegoStreamModel>>() {
                }.getType(), params);
    }
}
