/*
 * Wraps user-center requests for a lifecycle owner and routes their results to callbacks.
 * fetchTopics subscribes at once and hands each result to the listener stored by setCallback, and
 * any error reaches that listener as a null result. setCallback must therefore run before a
 * response arrives, or the result is dropped. fetchTeaService only returns the request for the
 * caller to subscribe to. loadHomeData runs two requests in parallel and passes their combined
 * list to a per-call callback tied to the activity's lifecycle.
 */
package com.lanvovo.dashi.ucenter.tcenter.client;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.association_enter.FansGroupApi;
import com.lanvovo.dashi.association_enter.FansGroupShowTypeEnum;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.UcenterApi;
import com.lanvovo.dashi.ucenter.service.model.TeaServiceModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

public class UCenterClient extends BaseClient {

    /**
     * Null until setCallback runs; onSuccess and onError skip delivery while it is null.
     */
    private TopicCallback listener;

    public UCenterClient(LifecycleOwner owner) {
        super(owner);
    }

    private void onSuccess(HttpModel<HttpListModel<TopicAllItemModel>> result) throws Exception {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * The throwable is discarded, so the listener cannot tell a failure from any other null
     * result.
     */
    private void onError(Throwable throwable) throws Exception {
        if (listener != null) {
            listener.onResult(null);
        }
    }

    public void fetchTopics(Context context, final String teacherId, String lastId, int pageSize) {
        // The teacher id is registered as the tag before the subscription is added.
        addTag(teacherId);
        addRequest(UcenterApi.getTopics(context, teacherId, lastId, pageSize)
                .compose(ProviderFactory.create())
                .subscribe(this::onSuccess, this::onError));
    }

    /**
     * No compose or subscription is applied here, so threading and subscribing are left to the
     * caller.
     */
    public Observable<HttpModel<TeaServiceModel>> fetchTeaService(Context context, String sid, String fromApp, String fromTool) {
        return UcenterApi.getTeaService(context, sid, fromApp, fromTool);
    }

    /**
     * Each source falls back to an empty HttpModel on error, so one failed request still yields a
     * list with the other's data. The callback gets null only when the merged chain itself fails.
     * List order follows arrival, because merge interleaves its sources.
     */
    public void loadHomeData(FragmentActivity activity, String teacherId, String clientId, TopicListCallback callback) {
        // Fan groups and topics are requested together and delivered as one list
        Observable.merge(
                FansGroupApi.getFansGroupItems(AppContextHolder.getInstance().getContext(), teacherId,
                        FansGroupShowTypeEnum.SHOW_INDEX.getType(), clientId, 1, 3)
                        .onErrorReturnItem(new HttpModel<>()),
                UcenterApi.getTopics(activity, teacherId, clientId, 1)
                        .onErrorReturnItem(new HttpModel<>()))
                .toList()
                .compose(ProviderFactory.create())
                .toObservable()
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(callback::onTopicsLoaded, throwable -> callback.onTopicsLoaded(null));
    }

    /**
     * Calling this again replaces the listener, which is also registered with the base client.
     */
    public void setCallback(TopicCallback callback) {
        this.listener = callback;
        registerCallback(callback);
    }

    /**
     * An implementer may override either method, because onTopicsLoaded forwards to onResult and
     * onResult does nothing by default.
     */
    public interface TopicListCallback extends Request2 {
        /** The pages implement it under this name or as onResult. */
        default void onTopicsLoaded(List<HttpModel<? extends HttpListModel<? extends Serializable>>> data) {
            onResult(data);
        }

        default void onResult(List<HttpModel<? extends HttpListModel<? extends Serializable>>> data) {
        }
    }

    public interface TopicCallback extends Request2 {
        void onResult(HttpModel<HttpListModel<TopicAllItemModel>> result);
    }
}
