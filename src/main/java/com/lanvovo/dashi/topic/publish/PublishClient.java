/*
 * Sends the publish screen's topic requests and hands each reply to whichever listener the caller
 * has set. loadTags, submitTopicEdit and publishTopic each build an Rx request from
 * TopicInviteApi, pass it through ProviderFactory.create() and register it with addRequest. The
 * two submitting calls show the loading spinner on subscribe. They drop it on an error or when
 * isSuccess rejects the reply, then deliver results: submitTopicEdit to HttpDetailListener,
 * publishTopic to TopicDetailListener. Listeners are read only when a reply arrives, so a reply
 * whose listener is still null is dropped.
 */
package com.lanvovo.dashi.topic.publish;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.api.TopicInviteApi;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.lanvovo.dashi.topic.publish.model.TopicTagModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class PublishClient extends TopicClient {

    /**
     * Each listener is optional and can be replaced at any time; every callback below checks for
     * null before calling it.
     */
    private TopicDetailListener topicDetailListener;
    private TagListListener tagListListener;
    private HttpDetailListener httpDetailListener;


    public PublishClient(LifecycleOwner owner) {
        super(owner);
    }

    private void onSubmitSubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    private void onPublishSuccess(HttpModel<TopicDetailModel> httpModel) throws Exception {
        // handleResult receives the reply together with a callback that passes only its data, not
        // the whole HttpModel, to topicDetailListener.
        handleResult(httpModel, () -> notifyTopicDetail(httpModel));
    }

    private void notifyTopicDetail(HttpModel<TopicDetailModel> httpModel) {
        if (topicDetailListener != null) topicDetailListener.onTopicDetail(httpModel.getData());
    }

    private void onPublishError(Throwable throwable) throws Exception {
        cancelLoading();
    }

    private void onPublishSubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * A failed tag request reaches the listener as a null model, so listeners must handle null as
     * well as a real HttpModel.
     */
    private void onTagsError(Throwable throwable) throws Exception {
        if (tagListListener != null) {
            tagListListener.onTagsLoaded(null);
        }
    }

    private void onTagsSuccess(HttpModel<List<TopicTagModel>> httpModel) throws Exception {
        if (tagListListener != null) {
            tagListListener.onTagsLoaded(httpModel);
        }
    }

    /**
     * A failed detail request also reaches the listener as null; by then onSubmitError has already
     * cancelled the spinner, because doOnError runs before the subscriber's error callback.
     */
    private void onDetailError(Throwable throwable) throws Exception {
        if (httpDetailListener != null) {
            httpDetailListener.onDetailLoaded(null);
        }
    }

    private void onDetailSuccess(HttpModel<TopicDetailModel> httpModel) throws Exception {
        if (httpDetailListener != null) {
            httpDetailListener.onDetailLoaded(httpModel);
        }
    }

    /** A refused submission takes the spinner away; an accepted one keeps it until the next page. */
    private void handleSubmitResult(HttpModel<TopicDetailModel> httpModel) {
        if (!isSuccess(httpModel)) {
            cancelLoading();
        }
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        cancelLoading();
    }

    public void setTagListListener(TagListListener tagListListener) {
        this.tagListListener = tagListListener;
        registerCallback(tagListListener);
    }

    public void setTopicDetailListener(TopicDetailListener topicDetailListener) {
        this.topicDetailListener = topicDetailListener;
        registerCallback(topicDetailListener);
    }

    /**
     * Unlike the two setters above, this one does not pass the listener to registerCallback.
     */
    public void setHttpDetailListener(HttpDetailListener httpDetailListener) {
        this.httpDetailListener = httpDetailListener;
    }

    /**
     * Fetches tags for the given label name without a loading spinner; success and failure both go
     * to tagListListener.
     */
    public void loadTags(String lableName) {
        addTag(lableName);
        addRequest(TopicInviteApi.getTopicTags(getActivity(), lableName)
                .compose(ProviderFactory.create())
                .subscribe(this::onTagsSuccess, this::onTagsError));

    }

    public void submitTopicEdit(String topicId, TopicPublishParams topicPublishParams) {
        addTag(topicId);
        // doOnNext runs before the subscriber, so a rejected reply clears the spinner before
        // onDetailSuccess forwards it; the as(...) step binds this subscription to the activity's
        // lifecycle, which publishTopic does not do.
        addRequest(TopicInviteApi.publishTopic(getActivity(), topicId, topicPublishParams)
                .doOnSubscribe(this::onSubmitSubscribe)
                .doOnNext(this::handleSubmitResult)
                .doOnError(this::onSubmitError)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getActivity()))
                .subscribe(this::onDetailSuccess, this::onDetailError));

    }

    public void publishTopic(String topicType, String topicLabelIds, String topicTitle, String topicContent,
                             List<Images> images) {
        addTag(topicType);
        // Errors here reach no listener: onPublishError clears the spinner and the subscriber only
        // shows the shared network-error message.
        addRequest(TopicInviteApi
                .editTopic(getActivity(), topicType, topicLabelIds, topicTitle, topicContent, images)
                .doOnSubscribe(this::onPublishSubscribe)
                .doOnNext(this::handleSubmitResult)
                .doOnError(this::onPublishError)
                .compose(ProviderFactory.create())
                .subscribe(this::onPublishSuccess, throwable -> BaseClient.showNetError()));
    }

    /**
     * @see #setTagListListener
     */
    public interface TagListListener extends BaseClient.Request2 {
        /**
         * 获取标签列表
         */
        void onTagsLoaded(HttpModel<List<TopicTagModel>> httpModel);
    }

    /**
     * @see #setTopicDetailListener(TopicDetailListener)
     */
    public interface TopicDetailListener extends BaseClient.Request2 {
        /**
         * 获取帖子详情
         */
        void onTopicDetail(TopicDetailModel topicDetailModel);
    }

    /**
     * 修改帖子专用
     *
     * @see #setHttpDetailListener
     */
    public interface HttpDetailListener extends BaseClient.Request2 {
        /**
         * 获取帖子详情
         */
        void onDetailLoaded(HttpModel<TopicDetailModel> httpModel);
    }
}
