/*
 * Wraps AnswerApi requests for the answer module's main screens and hands each result to an
 * HttpSuccessCallback. The single feed request and the merged multi-request loaders are all tied
 * to the LifecycleOwner given at construction. The merged loaders run their requests one after
 * another and deliver a list whose positions follow argument order, with a failed request's slot
 * filled by an empty HttpModel. A null is passed to onSuccess when a subscription ends in error,
 * so callers must check for null rather than expect a separate failure callback.
 */
package com.lanvovo.dashi.answer.main;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.main.model.ServerUserFeedModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

/**
 * Relies on BaseClient for getActivity() and the owner field used by every lifecycle binding
 * below.
 */
public class ServerMainHelper extends BaseClient {
    /**
     * Passed as the tag argument to every AnswerApi call in this class.
     */
    private static final String TAG = "ServerMainHelper";

    /**
     * The owner kept by the superclass decides when each subscription made here is cut off through
     * LifecycleTransformers.bindLifecycle.
     */
    public ServerMainHelper(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 分页获取用户动态列表，失败时回调 null
     */
    public void loadUserFeeds(int page, HttpSuccessCallback<HttpModel<HttpListModel<ServerUserFeedModel>>> callback) {
        // Unlike the merged loaders, this chain sets no schedulers itself and composes
        // ProviderFactory.create() before binding to the lifecycle, so callback delivery follows
        // whatever that transformer sets up.
        AnswerApi.getUserFeeds(getActivity(), TAG, page)
                .compose(ProviderFactory.create()).as(LifecycleTransformers.bindLifecycle(owner))
                .subscribe(new Consumer<HttpModel<HttpListModel<ServerUserFeedModel>>>() {
                    @Override
                    public void accept(HttpModel<HttpListModel<ServerUserFeedModel>> httpModel) throws Exception {
                        callback.onSuccess(httpModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure is reported through onSuccess with null, which callers use to
                        // tell a failed page from a loaded one.
                        callback.onSuccess(null);
                    }
                });
    }

    /**
     * 合并首页各模块请求，单个请求失败时以空 HttpModel 代替
     */
    public void getHomeData(int page, HttpSuccessCallback<List<HttpModel<? extends Serializable>>> callback) {
        // concatArray subscribes to each source only after the previous one completes, so the six
        // requests run in sequence, not in parallel. toList then gathers them in argument order: 0
        // banners, 1 category, 2 recent buys, 3 day top list, 4 month top list, 5 user feeds. For
        // example, if the category request fails, index 1 holds an empty HttpModel while the other
        // five keep their data. Callers read the modules by these positions, so reordering the
        // arguments shifts every index.
        Observable.<HttpModel<? extends Serializable>>concatArray(
                AnswerApi.getServerBanners(getActivity(), TAG)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getServerCategory(getActivity(), TAG)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getRecentBuyList(getActivity(), TAG)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getTopListAll(getActivity(), TAG, true, 5, "day", null)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getTopListAll(getActivity(), TAG, true, 5, "month", null)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getUserFeeds(getActivity(), TAG, page)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>()))
        ).toList().toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindLifecycle(owner)).subscribe(new Consumer<List<HttpModel<? extends Serializable>>>() {
            @Override
            public void accept(List<HttpModel<? extends Serializable>> httpModels) throws Exception {
                callback.onSuccess(httpModels);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Each source already replaces its own error, so this path only sees failures
                // raised outside those fallbacks.
                callback.onSuccess(null);
            }
        });
    }

    /**
     * 合并精简版首页各模块请求，单个请求失败时以空 HttpModel 代替
     */
    public void getCompactHomeData(int page, HttpSuccessCallback<List<HttpModel<? extends Serializable>>> callback) {
        // Same sequential merge as getHomeData with five sources: 0 home entries, 1 category, 2
        // day top list, 3 month top list, 4 user feeds. The top-list calls pass 3 where
        // getHomeData passes 5, and there is no recent-buy request, so every index after 0 differs
        // from getHomeData's layout.
        Observable.<HttpModel<? extends Serializable>>concatArray(
                AnswerApi.getHomeEntries(getActivity(), TAG)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getServerCategory(getActivity(), TAG)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getTopListAll(getActivity(), TAG, true, 3, "day", null)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getTopListAll(getActivity(), TAG, true, 3, "month", null)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getUserFeeds(getActivity(), TAG, page)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>()))
        ).toList().toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindLifecycle(owner)).subscribe(
                httpModels -> callback.onSuccess(httpModels),
                new Consumer<Throwable>() {
                    // Reports failures that escape the per-request fallbacks as null, as the other
                    // loaders do.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onSuccess(null);
                    }
                });
    }

    /**
     * 合并推荐相关模块请求，单个请求失败时以空 HttpModel 代替
     */
    public void getStatistics(int page, HttpSuccessCallback<List<HttpModel<? extends Serializable>>> callback) {
        // Four sequential sources collected in order: 0 banner recommend, 1 index tools, 2
        // category, 3 home recommendations requested with 16 and 1. A failed request still leaves
        // its slot, holding an empty HttpModel.
        Observable.<HttpModel<? extends Serializable>>concatArray(
                AnswerApi.getBannerRecommend(getActivity(), TAG)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getIndexTools(getActivity(), TAG)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getServerCategory(getActivity(), TAG)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                AnswerApi.getHomeRecomm(getActivity(), TAG, 16, 1)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>()))
        ).toList().toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindLifecycle(owner)).subscribe(new Consumer<List<HttpModel<? extends Serializable>>>() {
            @Override
            public void accept(List<HttpModel<? extends Serializable>> httpModels) throws Exception {
                callback.onSuccess(httpModels);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // As in the other merged loaders, null here signals that the combined list could
                // not be built.
                callback.onSuccess(null);
            }
        });
    }
}
