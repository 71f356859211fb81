/*
 * Client for follow-related requests. It loads paged recent-follower and latest-topic lists
 * through TopicInviteApi and sends a follow action through the mine service. Each load tags the
 * request with the uid and registers the subscription with addRequest. Results go to the callback
 * stored beforehand; on error the same method receives null, so callbacks must handle null models.
 * Setters must run before loads, or results are dropped. A follow reports completion to the
 * per-call callback if one is given, otherwise to the stored finish callback.
 */
package com.lanvovo.dashi.topic.follow;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.api.TopicInviteApi;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import java.util.List;

/**
 * <p>Description  : 关注</p>
 */
public class FollowClient extends BaseClient {

    private FinishCallback finishCallback;

    private TopicListCallback topicListCallback;

    private FollowerListCallback followerListCallback;

    /**
     * Resolved by route in the constructor. When it is null, follow() sends nothing and fires no
     * callback.
     */
    private MineService mineService;

    public FollowClient(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mineService = (MineService) NavigationHelper.navigate("/mines/main");
    }

    /** 回调 */
    public interface FinishCallback extends Request2 {
        /**
         * 完成
         */
        void onFinish();
    }

    /** 话题回调 */
    public interface TopicListCallback extends Request2 {
        /**
         * 话题列表
         *
         * @param httpModel httpModel
         */
        void onTopicList(HttpModel<HttpListModel<TopicAllItemModel>> httpModel);
    }

    /** 粉丝回调 */
    public interface FollowerListCallback extends Request2 {
        /**
         * 粉丝列表
         *
         * @param httpModel httpModel
         */
        void onFollowerList(HttpModel<List<User>> httpModel);
    }

    /**
     * Errors reach the callback as a null model; the throwable itself is not passed on.
     */
    private void onFollowerListError(Throwable throwable) throws Exception {
        if (followerListCallback != null) {
            followerListCallback.onFollowerList(null);
        }
    }

    private void onFollowerListSuccess(HttpModel<List<User>> listHttpModel) throws Exception {
        if (followerListCallback != null) {
            followerListCallback.onFollowerList(listHttpModel);
        }
    }

    private void onTopicListError(Throwable throwable) throws Exception {
        if (topicListCallback != null) {
            topicListCallback.onTopicList(null);
        }
    }

    private void onTopicListSuccess(HttpModel<HttpListModel<TopicAllItemModel>> listHttpModel) throws Exception {
        if (topicListCallback != null) {
            topicListCallback.onTopicList(listHttpModel);
        }
    }

    /**
     * Gives the model to the base handleResult together with an action that notifies completion.
     */
    private void handleFollowResult(FinishCallback followInviteCallback, HttpModel httpModel) {
        handleResult(httpModel, () -> notifyFinish(followInviteCallback));
    }

    /**
     * The per-call callback takes priority. The stored finishCallback runs only when none was
     * passed, so at most one of them fires.
     */
    private void notifyFinish(FinishCallback followInviteCallback) {
        if (followInviteCallback != null) {
            followInviteCallback.onFinish();
        } else if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    /**
     * 粉丝列表
     *
     * @param uid  uid
     * @param page page
     */
    public void loadFollowers(String uid, int page) {
        // Example: loadFollowers("42", 2) tags with "42" and requests page 2 of recent users for
        // that uid.
        addTag(uid);
        addRequest(TopicInviteApi.getRecentUsers(getActivity(), uid, page)
                .compose(ProviderFactory.create())
                .subscribe(listHttpModel -> onFollowerListSuccess(listHttpModel),
                        throwable -> onFollowerListError(throwable)));
    }

    /**
     * 话题列表
     *
     * @param uid  uid
     * @param page page
     */
    public void loadTopics(String uid, int page) {
        // Same flow as loadFollowers, but results go to the topic list callback instead.
        addTag(uid);
        addRequest(TopicInviteApi.getLatestTopics(getActivity(), uid, page)
                .compose(ProviderFactory.create())
                .subscribe(listHttpModel -> onTopicListSuccess(listHttpModel),
                        throwable -> onTopicListError(throwable)));
    }

    /**
     * 关注
     */
    public void follow(String fid, List<String> topic, FinishCallback followInviteCallback) {
        // Without the mine service the call is dropped: no tag, no request, no callback.
        if (mineService != null) {
            addTag(fid);
            // The true flag is passed through to reqFollow unchanged; its effect is up to the mine
            // service.
            mineService.reqFollow(getActivity(), fid, topic, true,
                    httpModel -> handleFollowResult(followInviteCallback, httpModel));
        }
    }

    /**
     * 设置关注完成
     *
     * @param finishCallback finishCallback
     */
    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
        // The callback is also passed to addRequest, the same registration the load subscriptions
        // go through.
        addRequest(finishCallback);
    }

    /**
     * 设置话题回调
     *
     * @param topicListCallback topicListCallback
     */
    public void setTopicListCallback(TopicListCallback topicListCallback) {
        this.topicListCallback = topicListCallback;
        addRequest(topicListCallback);
    }

    /**
     * 设置关注回调
     *
     * @param followerListCallback followerListCallback
     */
    public void setFollowerListCallback(FollowerListCallback followerListCallback) {
        this.followerListCallback = followerListCallback;
        addRequest(followerListCallback);
    }
}
