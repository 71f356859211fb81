/*
 * Builds GET requests for the recommend module's search and feed endpoints and returns them as
 * RxJava Observables from HttpUtils.request. Each method captures the full generic response type
 * with a Gson TypeToken so the JSON can be parsed into HttpModel with the right payload, takes its
 * URL from ApiContracts, and fills HttpParams with the query values. Every paged call uses a fixed
 * size of 20, and the live list and banner calls send no parameters.
 */
package com.lanvovo.dashi.recommend.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.SearchUserResultModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class RecommendApi {

    /**
     * 搜索用户
     *
     * @param tag           Http tag
     * @param searchKeyWord 搜索关键词
     * @param page          当前页
     */
    public static Observable<HttpModel<SearchUserResultModel>> searchUser(Context context,
                                                                         String tag,
                                                                         String searchKeyWord,
                                                                         int page) {
        // An anonymous TypeToken subclass keeps the generic arguments that erasure would drop from
        // a plain class literal, so the parser can build SearchUserResultModel inside HttpModel.
        Type type = new TypeToken<HttpModel<SearchUserResultModel>>() {
        }.getType();
        String url = ApiContracts.userSearchUrl;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Keyword and page are passed on exactly as given; this method does not check them.
        params.put("key_word", searchKeyWord);
        params.put("page", page);
        // The page size is the same 20 in all four paged calls of this class.
        params.put("size", 20);
        return HttpUtils.request(context, tag, method, url, type, params);
    }

    /**
     * FM电台搜索
     *
     * @param tag           Http tag
     * @param searchKeyWord 搜索关键词
     */
    public static Observable<HttpModel<FmListModel>> searchFm(Context requestContext,
                                                             String tag,
                                                             String searchKeyWord,
                                                             int page) {
        Type type = new TypeToken<HttpModel<FmListModel>>() {
        }.getType();
        String url = ApiContracts.fmSearchUrl;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("key_word", searchKeyWord);
        params.put("page", page);
        params.put("size", 20);
        // The parameters match searchUser; only the endpoint and the FmListModel payload type
        // differ.
        return HttpUtils.request(requestContext, tag, method, url, type, params);
    }

    /**
     * 搜索结果
     *
     * @param tag           Http tag
     * @param searchKeyWord 搜索关键词
     */
    public static Observable<HttpModel<SearchResultModel>> searchResults(Activity requestContext,
                                                                        String tag,
                                                                        String searchKeyWord,
                                                                        int page) {
        Type type = new TypeToken<HttpModel<SearchResultModel>>() {
        }.getType();
        // This is the one call that needs an Activity, which is still handed to HttpUtils.request
        // as the request context.
        String url = ApiContracts.searchResultUrl;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("key_word", searchKeyWord);
        params.put("page", page);
        params.put("size", 20);
        // The extra "v" parameter, sent as 2, appears only in this call and goes to the
        // search-result endpoint unchanged.
        params.put("v", 2);
        return HttpUtils.request(requestContext, tag, method, url, type, params);
    }

    /**
     * 获取话题列表
     *
     * @param tag     Http tag
     * @param page    请求分页
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicList(Context context, final String tag, final int page) {
        // Topic items come wrapped in HttpListModel inside HttpModel, whereas getLiveList parses a
        // bare List.
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        String url = ApiContracts.topicListUrl;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // No keyword is sent: the topic list is asked for by page and size alone.
        params.put("page", page);
        params.put("size", 20);
        return HttpUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播列表
     *
     * @param tag     Http tag
     */
    public static Observable<HttpModel<List<LiveInfoModel>>> getLiveList(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<LiveInfoModel>>>() {
        }.getType();
        String url = ApiContracts.liveListUrl;
        // An empty HttpParams sends the request with no query values.
        return HttpUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 获取横幅
     */
    public static Observable<HttpModel<BannerModel>> getBanners(Context requestContext, String tag) {
        Type type = new TypeToken<HttpModel<BannerModel>>() {
        }.getType();
        String url = ApiContracts.bannerUrl;
        // The same shape as getLiveList: a GET with empty parameters, parsed into one BannerModel.
        return HttpUtils.request(requestContext, tag, HttpMethod.GET, url, type, new HttpParams());
    }
}
