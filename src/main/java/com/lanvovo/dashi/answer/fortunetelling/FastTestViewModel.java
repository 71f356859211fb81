/*
 * Exposes the fast-test page's network calls as RxJava Observables that the caller subscribes to
 * and disposes. clearCache builds an Action that cancels every OkGo request carrying a given tag.
 * Most calls attach it with doOnDispose, passing their ID as the tag. loadFastTestData merges the
 * detail request, the user's bazi info list from the login service and the evaluation list, then
 * gathers every emitted model into one list.
 */
package com.lanvovo.dashi.answer.fortunetelling;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestEvaluateModel;
import com.lanvovo.dashi.answer.fortunetelling.model.RecommendFastTestServerModel;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.login.LoginService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.lzy.okgo.OkGo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class FastTestViewModel extends AndroidViewModel {

    /**
     * Set once in the constructor. loadFastTestData treats a null value as no login service and
     * skips the bazi info request.
     */
    LoginService loginService;

    public FastTestViewModel(@NonNull Application application) {
        super(application);
        NavigationHelper.inject(this);
        loginService = ServiceRouter.getLoginService();
    }

    // 取消以该标签发起的网络请求
    private Action clearCache(String token) {
        return new Action() {
            @Override
            public void run() throws Exception {
                // OkGo cancels every pending request with this tag, so disposing the subscription
                // also stops the underlying HTTP call.
                OkGo.getInstance().cancelTag(token);
            }
        };
    }

    /**
     * 获取推荐的测缘服务
     *
     * @param mainPageId 主页面ID
     * @param fastTestId 测缘ID
     */
    public Observable<HttpModel<RecommendFastTestServerModel>> loadRecommendServer(String mainPageId, int fastTestId) {
        return AnswerApi.getRecommendFastTests(getApplication(), mainPageId, fastTestId);
    }

    /**
     * 星测评价列表
     *
     * @param fastTestId 星测ID
     * @return 星测评价列表
     */
    public Observable<HttpModel<HttpListModel<FastTestEvaluateModel>>> loadEvaluateList(String fastTestId,
                                                                                        int page,
                                                                                        int pageSize) {
        // On dispose, cancels OkGo requests tagged with fastTestId; page and pageSize pass through
        // unchanged.
        return AnswerApi.getFastTestEvaluates(getApplication(), fastTestId, page, pageSize).doOnDispose(clearCache(fastTestId));
    }

    /**
     * 获取星测页面的数据
     *
     * @param fastTestId 星测ID
     * @return 星测数据
     */
    public Observable<List<HttpModel<? extends Serializable>>> loadFastTestData(final LifecycleOwner owner,
                                                                                String mainPageId,
                                                                                int fastTestId,
                                                                                int recentLiveRoomIds) {
        Context context = getApplication().getApplicationContext();
        // merge subscribes to all three sources at once, so models arrive in completion order, not
        // array order. toList waits for every source to complete and then emits a single list. If
        // the detail or evaluation call fails, it emits that error instead. The raw Iterable cast
        // lets the array of untyped Observables reach merge.
        return Observable.<HttpModel<? extends Serializable>>merge((Iterable) Arrays.asList(new Observable[]{
                AnswerApi.getFastTestDetail(context, mainPageId, fastTestId),
                Observable.just(loginService == null).flatMap(new Function<Boolean, ObservableSource<? extends HttpModel<? extends Serializable>>>() {
                    @Override
                    public ObservableSource<? extends HttpModel<? extends Serializable>> apply(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            return Observable.empty();
                        }
                        // A failed bazi lookup completes empty instead of failing the merge, so
                        // the page still receives the detail and the evaluations.
                        return loginService.getUserBaziInfoList(owner).onErrorResumeNext(Observable.empty());
                    }
                }),
                AnswerApi.getFastTestEvaluates(context, mainPageId, fastTestId, recentLiveRoomIds)
        })).toList().toObservable().doOnDispose(clearCache(mainPageId));
    }

    /**
     * 星测提交评价
     *
     * @param mainPageId 主页面ID标识
     * @param evaluate   评价
     */
    public Observable<HttpModel> submitEvaluate(String mainPageId, String evaluate) {
        // Disposing before the response arrives cancels OkGo requests tagged with mainPageId. The
        // raw HttpModel type leaves the payload unchecked.
        return AnswerApi.postFeedback(getApplication(), mainPageId, evaluate).doOnDispose(clearCache(mainPageId));
    }
}
