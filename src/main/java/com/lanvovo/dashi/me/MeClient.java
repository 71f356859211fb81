/*
 * Sends the network requests of the "me" section for a fragment and passes each result to the
 * listener registered for it. Callers register listeners through the set…Callback methods, which
 * also hand them to addRequestHolder, and then call a request method. Each request method
 * registers its tag with addTag, and the Rx-based ones keep their subscription through addRequest.
 * Notification fetches go to NotifyCallback and notification-setting updates go to FollowCallback,
 * with a loading indicator shown until the reply arrives. Friend-list pages go to
 * FollowListCallback. On error a listener receives null instead of the throwable, so null is its
 * failure signal.
 */
package com.lanvovo.dashi.me;

import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.me.core.MeApi;
import com.lanvovo.dashi.me.follow.model.FriendTypeEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.NotifyModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

/**
 * 我的模块中网络请求的控制类
 */

public class MeClient extends BaseClient {
    private NotifyCallback notifyCallback;
    private FollowCallback followCallback;
    private FollowListCallback followListCallback;

    public MeClient(Fragment fragment) {
        super(fragment);
    }

    public interface NotifyCallback extends BaseClient.Request2 {
        void onNotifyResult(HttpModel<NotifyModel> result);
    }

    public interface FollowCallback extends BaseClient.Request2 {
        void onFollowResult(HttpModel result);
    }

    /**
     * 获取关注列表接口
     */
    public interface FollowListCallback extends BaseClient.Request2 {
        void onFollowListResult(HttpModel<HttpListModel<User>> result);
    }

    /**
     * Failure path for requestUser: the throwable is dropped and the listener gets null; with no
     * listener registered nothing happens.
     */
    private void notifyError(Throwable throwable) throws Exception {
        if (notifyCallback != null) {
            notifyCallback.onNotifyResult(null);
        }
    }

    private void deliverNotify(HttpModel result) throws Exception {
        if (notifyCallback != null) {
            notifyCallback.onNotifyResult(result);
        }
    }

    /**
     * Invoked by MeApi's own callback, so it may run without any Rx error path; null-checks the
     * listener like the other delivery methods.
     */
    private void deliverFollowList(HttpModel result) {
        if (followListCallback != null) {
            followListCallback.onFollowListResult(result);
        }
    }

    /**
     * Closes the loading indicator that sendNotify opened before it reports failure as null, so
     * the indicator is closed even when no listener is registered.
     */
    private void followError(Throwable throwable) throws Exception {
        cancelLoading();
        if (followCallback != null) {
            followCallback.onFollowResult(null);
        }
    }

    /**
     * Success counterpart of followError: the loading indicator is closed first, then the raw
     * reply is handed over.
     */
    private void followSuccess(HttpModel result) throws Exception {
        cancelLoading();
        if (followCallback != null) {
            followCallback.onFollowResult(result);
        }
    }

    public void submitReport(String tag,String token) {
        addTag(tag);
        // The reply is ignored; errors go only to the shared default handler, so no listener is
        // told about this request.
        addRequest(MeApi.submitReport(getActivity(),tag,token).subscribe(httpModel -> {
            // 无需处理返回结果
        }, RxUtil.defaultErrorHandler()));
    }

    public void requestUser(String tag) {
        addTag(tag);
        addRequest(MeApi.getNotify(getActivity(), tag)
                .compose(RxTransformers.create())
                .subscribe(result -> deliverNotify(result),
                        throwable -> notifyError(throwable)));
    }

    /**
     * 分页获取好友基本资料
     * @param tag 请求tag标志
     * @param mCurrentPage 请求页码
     */
    public void updateFriendStatus(String tag, int mCurrentPage,
                                   FriendTypeEnum iscollection,
                                   String id,
                                   boolean type) {
        addTag(tag);
        // MeApi takes the result callback directly instead of returning a stream, so nothing is
        // passed to addRequest here and no loading indicator is shown.
        MeApi.getFriendList(getActivity(), tag, mCurrentPage, iscollection, id, type, result -> deliverFollowList(result));
    }

    public void sendNotify(String tag, NotifyModel notifyModel) {
        addTag(tag);
        // The indicator stays up until followSuccess or followError runs, and their result goes to
        // FollowCallback, not NotifyCallback.
        showLoading();
        addRequest(MeApi.updateNotifySettings(getActivity(), tag, notifyModel)
                .compose(RxTransformers.create())
                .subscribe(result -> followSuccess(result),
                        throwable -> followError(throwable)));
    }

    public void setNotifyCallback(NotifyCallback callback) {
        this.notifyCallback = callback;
        // Keeping the listener in a field and also registering it with addRequestHolder lets the
        // base client track it along with the requests.
        addRequestHolder(callback);
    }

    public void setFollowCallback(FollowCallback callback) {
        this.followCallback = callback;
        addRequestHolder(callback);
    }

    /**
     * 获取关注列表接口
     * @param followListCallback 请求回调
     */
    public void setFollowListCallback(FollowListCallback followListCallback) {
        this.followListCallback = followListCallback;
        addRequestHolder(followListCallback);
    }
}
