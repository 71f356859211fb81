/*
 * Loads the comment list for one module as an Observable. It builds a GET request with the module
 * number as a parameter, and for module 2 it also adds source "live". The shared request helper
 * sends it and parses the reply into an HttpModel holding a list of AssessListModel.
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

public class AssessListRepository {
    private static final String requestTag = "Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";

    /**
     * 加载评论列表
     *
     * @param source 模块，2 为直播
     */
    public Observable<HttpModel<List<AssessListModel>>> loadAssessList(Context context, int source) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the parser
        // can build the nested list type that erasure would otherwise lose.
        Type type = new TypeToken<HttpModel<List<AssessListModel>>>() {
        }.getType();
        String url = ApiContracts.ASSESS_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("module", source);
        if (source == 2){
            params.put("source", "live");
        }
        return HttpRequestUtils.request(context, requestTag, method, url, type, params);
    }
}
