/*
 * Implements EvaluateService on top of CallApi requests, each run as an Rx chain whose
 * subscription is bound to the owner. The two loaders pass the response data to a ResultCallback,
 * or null on error. Commit and submit turn the StateModel status into 1 or 0 for a StatusListener.
 * All four calls share the same activity and owner.
 */
package com.lanvovo.dashi.call.evaluate;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.model.CommitEvaluateModel;
import com.lanvovo.dashi.call.model.EvaluateModel;
import com.lanvovo.dashi.call.model.EvaluateTagsModel;
import com.lanvovo.dashi.call.model.StateModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.common.callback.ResultCallback;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

public class EvaluateRepository implements EvaluateService {

    /**
     * The runtime class name, passed as the tag argument to every CallApi request.
     */
    private final String TAG = getClass().getName();

    private Activity activity;
    private LifecycleOwner owner;
    public EvaluateRepository(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void loadTags(String provideId, final ResultCallback<EvaluateTagsModel> callback) {
        // The HttpModelCheckFunction map runs before the threading and lifecycle steps, so the
        // response check happens inside the chain.
        CallApi.getEvaluateTags(activity, TAG,provideId)
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bind(owner))
                .subscribe(new HttpObserver<HttpModel<EvaluateTagsModel>>(activity, owner) {
                    @Override
                    public void onNext(HttpModel<EvaluateTagsModel> model) {
                        super.onNext(model);
                        // The callback receives only the data payload. On any error it receives
                        // null, so callers must handle null.
                        callback.onResult(model.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onResult(null);
                    }
                });
    }

    @Override
    public void commitEvaluate(CommitEvaluateModel evaluateModel, final StatusListener listener) {
        // No HttpModelCheckFunction map is used here; success is instead checked in onNext with
        // BaseClient.isSuccess.
        CallApi.commitEvaluate(activity, TAG, evaluateModel)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bind(owner))
                .subscribe(new HttpObserver<HttpModel<StateModel>>(activity, owner) {
                    @Override
                    public void onNext(HttpModel<StateModel> response) {
                        super.onNext(response);
                        // An unsuccessful response returns without notifying the listener, so in
                        // that case the listener is never called.
                        if (!BaseClient.isSuccess(response)) {
                            return;
                        }
                        // A true status maps to 1 and a false one to 0. Errors also report 0, so 0
                        // alone does not tell a rejection from a failure.
                        if (response.getData().isStatus()) {
                            listener.onStatusChanged(1);
                        } else {
                            listener.onStatusChanged(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request reports 0 after the base observer's own error handling.
                        listener.onStatusChanged(0);
                    }
                });
    }

    @Override
    public void loadEvaluate(String customerId, final ResultCallback<EvaluateModel> callback) {
        CallApi.getEvaluate(activity, TAG, customerId)
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bind(owner))
                .subscribe(new HttpObserver<HttpModel<EvaluateModel>>(activity, owner) {
                    @Override
                    public void onNext(HttpModel<EvaluateModel> model) {
                        super.onNext(model);
                        // Passes the loaded evaluation payload straight to the callback.
                        callback.onResult(model.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only null is passed on here; the base onError is not invoked first.
                        callback.onResult(null);
                    }
                });
    }

    @Override
    public void submitEvaluate(CommitEvaluateModel evaluateModel, final StatusListener listener) {
        // Same status flow as commitEvaluate but sent through commitEvaluateById, with the same
        // 1/0 mapping and the same silent return on an unsuccessful response.
        CallApi.commitEvaluateById(activity, TAG, evaluateModel)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bind(owner))
                .subscribe(new HttpObserver<HttpModel<StateModel>>(activity, owner) {
                    @Override
                    public void onNext(HttpModel<StateModel> response) {
                        super.onNext(response);
                        if (!BaseClient.isSuccess(response)) {
                            return;
                        }
                        if (response.getData().isStatus()) {
                            listener.onStatusChanged(1);
                        } else {
                            listener.onStatusChanged(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onStatusChanged(0);
                    }
                });
    }
}
