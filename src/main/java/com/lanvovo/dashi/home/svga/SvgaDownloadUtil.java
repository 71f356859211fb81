/*
 * Fetches the gift list from the server and pre-downloads the SVGA animations in it. loadRewards
 * sends the GET request built by requestRewards and checks the response with
 * HttpModelCheckFunction. If the data holds a non-empty list, it passes the list to
 * playRewardAnimations, which keeps only entries typed "svga" and calls playSvga for each resource
 * URL. playSvga runs SVGAAnimationPlayer's pre-download inside its own Observable. Both the
 * request stream and the filtering stream are bound to the given LifecycleOwner.
 */
package com.lanvovo.dashi.home.svga;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.talvavan.lingjidashi.base.lib.api.ApiContracts;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RequestHelper;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SVGA 下载
 */
public class SvgaDownloadUtil {
    /**
     * Used as the request tag for the reward list call.
     */
    private static final String TAG = "SVGADownloadUtil";

    /**
     * 批量预下载礼物中的SVGA动画
     */
    private static void playRewardAnimations(final Context context, final LifecycleOwner lifecycleOwner, @NonNull List<IMUserRewardCoinModel> svgaList) {
        // The list is copied into an array because Observable.fromArray takes an array; the list
        // itself is left as it is.
        IMUserRewardCoinModel[] array = new IMUserRewardCoinModel[svgaList.size()];
        svgaList.toArray(array);
        Observable.fromArray(array)
                .filter(new Predicate<IMUserRewardCoinModel>() {
                    @Override
                    public boolean test(IMUserRewardCoinModel model) {
                        // Calling equals on the constant keeps a null animation type from
                        // throwing; such entries are simply dropped.
                        return "svga".equals(model.getAnimationType());
                    }
                })
                .map(new Function<IMUserRewardCoinModel, Boolean>() {
                    @Override
                    public Boolean apply(IMUserRewardCoinModel imUserRewardCoinModel) throws Exception {
                        // Each matching model starts its own stream through playSvga; this map
                        // step only triggers it.
                        playSvga(context, imUserRewardCoinModel.getAnimationResourceUrl());
                        // RxJava 2 does not allow map to return null, so true is emitted, and the
                        // empty subscribe() ignores it.
                        return true;
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(lifecycleOwner))
                .subscribe();
    }

    /**
     * 预下载单个SVGA动画
     */
    private static void playSvga(final Context context, final String url) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A new player is created for every URL.
                new SVGAAnimationPlayer(context).preDownLoadFile(url);
                // fromCallable must not produce null in RxJava 2, which is why true is returned.
                return true;
            }
        })
                .compose(ProviderFactory.create())
                .subscribe();
    }


    /**
     * 获取礼物列表
     */
    private static Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> requestRewards(Context context, String tag) {
        // TypeToken keeps the full nested generic type, which erasure would otherwise lose, so the
        // response can be parsed into HttpModel and HttpListModel.
        Type type = new TypeToken<HttpModel<HttpListModel<IMUserRewardCoinModel>>>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        // The list is requested with the single query parameter v set to 2.
        httpParams.put("v", "2");
        return RequestHelper.request(context, tag, HttpMethod.GET, ApiContracts.REWARD_LIST_URL, type, httpParams);
    }


    /**
     * 加载礼物列表，并预下载其中的SVGA动画
     */
    public static void loadRewards(final Context context, final LifecycleOwner lifecycleOwner) {

        // Responses pass through HttpModelCheckFunction before they reach onNext.
        requestRewards(context, SvgaDownloadUtil.TAG)
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(lifecycleOwner))
                .subscribe(new ToastErrorObserver<HttpModel<HttpListModel<IMUserRewardCoinModel>>>() {
                    @Override
                    public void onNext(HttpModel<HttpListModel<IMUserRewardCoinModel>> rewardCoinListModel) {
                        HttpListModel<IMUserRewardCoinModel> listModel = rewardCoinListModel.getData();
                        // A response with no data, or with an empty list, ends here and triggers
                        // no downloads.
                        if (null == listModel) {
                            return;
                        }
                        List<IMUserRewardCoinModel> rewardCoins = listModel.getList();
                        if (ListUtils.isEmpty(rewardCoins)) {
                            return;
                        }
                        playRewardAnimations(context, lifecycleOwner, rewardCoins);
                    }

                    // The empty body does not call super, so request failures are ignored here.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
