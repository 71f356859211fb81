/*
 * Builds the GET request for the assess list and returns it as an Observable of an HttpModel
 * wrapping a list of AssessListModel, so nothing is sent until the caller subscribes.
 */
package com.lanvovo.dashi.answer.assess.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talvavan.lingjidashi.base.lib.api.ApiContracts;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description:测试列表请求
 */
public class AssessListApi {
    private static final String TAG = "Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";

    /**
     * 获取测试列表
     *
     * @param module   测试来源，2 为直播
     * @return 测试列表数据
     */
    public Observable<HttpModel<List<AssessListModel>>> getAssessList(Context context, int module) {
        // The anonymous TypeToken subclass keeps the full nested generic type, which erasure would
        // drop, so it can be passed on at runtime.
        Type type = new TypeToken<HttpModel<List<AssessListModel>>>() {
        }.getType();

        HttpParams params = new HttpParams();
        params.put("module", module);
        // Only module 2 adds source=live; any other value sends module alone.
        if (module == 2) {
            params.put("source", "live");
        }
        return HttpRequestUtils.request(context, TAG, HttpMethod.GET, ApiContracts.ASSESS_LIST, type, params);
    }
}
