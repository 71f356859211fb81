/*
 * Loads the recommend page's data and sends each result to whichever view is registered, and also
 * sends follow requests. In loadRecommend, the topic list request is chained into an optional live
 * list request. The topic response is saved in topicModel before the chain moves on, so both the
 * success and error handlers can report it together with the live result. Banners load in a
 * separate request. Views are stored through their setters, which also pass them to bindView, and
 * each callback is skipped while its view is unset.
 */
package com.lanvovo.dashi.recommend.recomm;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.recommend.api.RecommendApi;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class RecommendClient extends BaseClient {
    private static final String TAG = "RecommendClient";

    /**
     * Holds the topic response of the latest loadRecommend call. It is written in the flatMap step
     * and read by both recommend handlers, which pair it with the live outcome.
     */
    private HttpModel<HttpListModel<TopicAllItemModel>> topicModel;

    /**
     * Receives banner and recommend results. A failed request arrives as null in place of its
     * model.
     */
    public interface RecommendView extends BaseView {

        void onBanner(HttpModel<BannerModel> model);

        void onRecommend(HttpModel<HttpListModel<TopicAllItemModel>> topicModel, HttpModel<List<LiveInfoModel>> liveModel);
    }

    private RecommendView recommendView;

    /**
     * Notified only when BaseClient.isSuccess accepts the follow response.
     */
    public interface FollowView extends BaseView {

        void onFollowed(String teaId);
    }

    private FollowView followView;

    public RecommendClient(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Live result is passed as null. topicModel may also be null if the topics request failed
     * before it was assigned.
     */
    private void onRecommendError(Throwable throwable) throws Exception {
        if (recommendView != null) {
            recommendView.onRecommend(topicModel, null);
        }
    }

    /**
     * Runs once per loadRecommend chain. When live info was not requested, liveModel is an empty
     * HttpModel rather than null.
     */
    private void onRecommendSuccess(HttpModel<List<LiveInfoModel>> liveModel) throws Exception {
        if (recommendView != null) {
            recommendView.onRecommend(topicModel, liveModel);
        }
    }

    private void onBannerError(Throwable throwable) throws Exception {
        if (recommendView != null) {
            recommendView.onBanner(null);
        }
    }

    private void onBannerSuccess(HttpModel<BannerModel> bannerModelHttpModel) throws Exception {
        if (recommendView != null) {
            recommendView.onBanner(bannerModelHttpModel);
        }
    }

    /**
     * topicPage goes straight to getTopicList. For example, loadRecommend(2, false) fetches page 2
     * of the topics and then emits an empty HttpModel, so onRecommend gets the page-2 topics plus
     * an empty live model.
     */
    public void loadRecommend(int topicPage, final boolean load4LiveInfo) {
        addTag(TAG);
        // Cleared first so that a failure before the topics arrive reports null instead of the
        // previous call's topics.
        topicModel = null;
        addRequest(RecommendApi.getTopicList(getActivity(), TAG, topicPage)
                .flatMap(new Function<HttpModel<HttpListModel<TopicAllItemModel>>, ObservableSource<HttpModel<List<LiveInfoModel>>>>() {
                    @Override
                    public ObservableSource<HttpModel<List<LiveInfoModel>>> apply(HttpModel<HttpListModel<TopicAllItemModel>> model) throws Exception {
                        // Saved here because the subscriber only receives the live model, not the
                        // topics.
                        topicModel = model;
                        if (load4LiveInfo) {
                            return RecommendApi.getLiveList(getActivity(), TAG);
                        }
                        // Keeps the chain emitting exactly one item, so the success handler still
                        // runs and delivers the topics.
                        return Observable.just(new HttpModel<>());
                    }
                })
                .compose(ProviderFactory.create())
                .subscribe(model -> RecommendClient.this.onRecommendSuccess(model), e -> RecommendClient.this.onRecommendError(e)));
    }

    /**
     * Does nothing when service is null. The single teacherId is wrapped in a one-element list.
     */
    public void followTeacher(MineService service, String way, final String teacherId) {
        if (service != null) {
            service.reqFollow(getActivity(), way, Collections.singletonList(teacherId), true, new HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                @Override
                public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> requestModelHttpModel) {
                    // Responses that are not successful are dropped, so the view hears nothing
                    // about them.
                    if (BaseClient.isSuccess(requestModelHttpModel)) {
                        if (followView != null) {
                            followView.onFollowed(teacherId);
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs independently of loadRecommend but uses the same tag. A banner failure reaches onBanner
     * as null.
     */
    public void loadBanner() {
        addTag(TAG);
        addRequest(RecommendApi.getBanners(getActivity(), TAG)
                .compose(ProviderFactory.create())
                .subscribe(model -> RecommendClient.this.onBannerSuccess(model), e -> RecommendClient.this.onBannerError(e)));
    }

    /**
     * Stored for the result callbacks and also handed to bindView.
     */
    public void setRecommendView(RecommendView recommendView) {
        this.recommendView = recommendView;
        bindView(recommendView);
    }

    public void setFollowView(FollowView followView) {
        this.followView = followView;
        bindView(followView);
    }

}
