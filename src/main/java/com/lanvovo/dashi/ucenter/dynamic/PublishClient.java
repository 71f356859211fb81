/*
 * Runs comment and post publishing through DynamicApi inside a client tied to a LifecycleOwner.
 * Each publish method registers a tag with addTag and builds an Rx chain that keeps only responses
 * passing BaseClient.isSuccess. Errors in that chain go to cancelLoading and then to showNetError,
 * and the resulting subscription is given to addRequest. Successful models go through
 * handleResult, which is given a callback that casts the data to TopicAllItemModel for the
 * caller's ValueCallback2.
 */
package com.lanvovo.dashi.ucenter.dynamic;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.shuyu.textutillib.model.UserModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 发布动态信息
 *
 */
public class PublishClient extends BaseClient {

    public PublishClient(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 请求评论
     *
     * @param activity activity
     * @param dissId   请求标签
     * @param commentType 评论内容
     * @param targetUid 父级id
     * @param targetId 来源id
     * @param targetUser 被@的用户
     * @param callback 回调
     */
    public void publishComment(@Nullable Activity activity
            , @NonNull String dissId
            , @NonNull String commentType
            , String targetUid
            , String targetId
            , @NonNull List<UserModel> targetUser
            , ValueCallback2<TopicAllItemModel> callback ) {
        // dissId is both registered with addTag and passed to DynamicApi as the OkGo request tag,
        // so the same string identifies the request in both places.
        addTag(dissId);
        // commentType becomes the JSON content field, targetUid becomes parent_id, targetId
        // becomes source_id, and targetUser becomes the at_uids list, which DynamicApi drops when
        // it is empty.
        addRequest(DynamicApi.sendComment(activity,dissId,commentType,targetUid,targetId,targetUser)
                .doOnSubscribe(disposable -> onPublishStart(disposable))
                .filter(BaseClient::isSuccess)
                .doOnError(throwable -> onPublishError(throwable))
                .compose(ProviderFactory.create())
                .subscribe(model -> onPublishSuccess(callback,model), throwable -> showNetError()));
    }

    private void onPublishStart(Disposable disposable) throws Exception {
        hideLoading();
    }

    private void onPublishSuccess(ValueCallback2<TopicAllItemModel> callback, HttpModel model) throws Exception {
        // The cast relies on the request having been parsed as HttpModel<TopicAllItemModel>. The
        // caller's callback runs through handleResult rather than directly from the subscriber.
        handleResult(model,()->callback.onSuccess((TopicAllItemModel) model.getData()));
    }

    private void onPublishError(Throwable throwable) throws Exception {
        cancelLoading();
    }










    /**
     * 发布动态
     *
     * @param content 请求标签
     * @param topicId 动态内容
     */
    public void publishDynamic(@Nullable Activity activity
            , @NonNull String content
            , @NonNull String topicId
            , @Nullable List<Images> images
            , @NonNull List<UserModel> targetUser
            , ValueCallback2<TopicAllItemModel> callback ) {
        // The content string is registered as the tag here and is forwarded with the other
        // arguments to DynamicApi.publishDynamic in the same order.
        addTag(content);
        addRequest(DynamicApi.publishDynamic(activity,content,topicId,images,targetUser)
                .doOnSubscribe(disposable -> onRepostStart(disposable))
                .filter(BaseClient::isSuccess)
                .doOnError(throwable -> onRepostError(throwable))
                .compose(ProviderFactory.create())
                .subscribe(model -> onRepostSuccess(callback,model), throwable -> showNetError()));
    }

    private void onRepostStart(Disposable disposable) throws Exception {
        hideLoading();
    }

    private void onRepostSuccess(ValueCallback2<TopicAllItemModel> callback, HttpModel model) throws Exception {
        handleResult(model,()->callback.onSuccess((TopicAllItemModel) model.getData()));
    }

    private void onRepostError(Throwable throwable) throws Exception {
        cancelLoading();
    }


}
