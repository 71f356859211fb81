/*
 * Wraps each daily-activity server call as a static method that returns an RxJava Observable and
 * keeps no state between calls. Every method builds a Gson TypeToken for HttpModel wrapped around
 * its response model and takes its endpoint from an EventParams constant. Most methods also fill
 * HttpParams with their arguments, then hand everything to HttpUtils.request together with the
 * caller's context and tag.
 */
package com.lanvovo.dashi.dailyactivity;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.model.AdresourseModel;
import com.lanvovo.dashi.dailyactivity.model.CommandModel;
import com.lanvovo.dashi.dailyactivity.model.NewUserStateModel;
import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.dailyactivity.model.TarotVerifyModel;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.talvavan.lingjidashi.base.lib.analytics.EventParams;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class DailyActivityApi {

    public static Observable<HttpModel<TarotVerifyModel>> requestTarotVerify(Context context, String tag, String nk) {

        // The anonymous TypeToken subclass keeps the full generic type, HttpModel with its type
        // argument, so the nested model can be parsed; a plain class literal would lose the type
        // argument.
        Type type = new TypeToken<HttpModel<TarotVerifyModel>>() {
        }.getType();
        String url = EventParams.wechatSession;
        HttpParams params = new HttpParams();
        // The caller's nk value is the only form parameter of this POST.
        params.put("nk", nk);

        return HttpUtils.request(context, tag, HttpMethod.POST, url, type, params);
    }

    public static Observable<HttpModel<CommandModel>> requestCommand(Context context, String tag, String password) {

        Type type = new TypeToken<HttpModel<CommandModel>>() {
        }.getType();
        String url = EventParams.resourceId;
        HttpParams params = new HttpParams();
        // The password goes as the only form parameter of this POST.
        params.put("password", password);

        return HttpUtils.request(context, tag, HttpMethod.POST, url, type, params);
    }

    public static Observable<HttpModel<NewUserStateModel>> requestNewUserState(Context context, String tag) {
        Type type = new TypeToken<HttpModel<NewUserStateModel>>() {
        }.getType();
        String url = EventParams.visitorMode;
        HttpParams params = new HttpParams();
        params.put("v", "4");
        // Unlike the POST calls, this one is a GET, so the parameters go on the query string.
        return HttpUtils.request(context, tag, HttpMethod.GET, url, type, params);
    }

    public static Observable<HttpModel<NewYearRankModel>> requestNewYearRank(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<NewYearRankModel>>() {
        }.getType();
        String url = EventParams.wechatTimeline;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        // Here "v" is put as an int, while the other calls put it as the string "4".
        params.put("v", 2);
        return HttpUtils.request(context, tag, HttpMethod.GET, url, type, params);
    }

    public static Observable<HttpModel<StateModel>> requestState(Context context, String tag) {
        Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        String url = EventParams.grade;
        HttpParams params = new HttpParams();
        params.put("v", "4");

        // Same "v" parameter as the new-user request, but sent by POST to a different endpoint.
        return HttpUtils.request(context, tag, HttpMethod.POST, url, type, params);
    }


    /**
     * adSource must not be null, because its getType() value becomes the "class" query parameter.
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> requestBannersByType(Context context, String tag, AdSourceEnum adSource) {
        Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();
        String url = EventParams.bannersApi;
        HttpParams params = new HttpParams();
        params.put("class", adSource.getType());
        // This is the only call here that passes an explicit new HttpHeaders, which uses the
        // overload that takes headers.
        return HttpUtils.request(context, tag, HttpMethod.GET, url, type, params, new HttpHeaders());
    }

    public static Observable<HttpModel<AdresourseModel>> requestAdResource(Context context, String tag) {
        Type type = new TypeToken<HttpModel<AdresourseModel>>() {
        }.getType();
        String url = EventParams.contentId;
        // No parameters are built, so the overload without HttpParams is used.
        return HttpUtils.request(context, tag, HttpMethod.GET, url, type);
    }
}
