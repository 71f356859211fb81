/*
 * Abstract lazily loaded fragment that fetches one analysis detail for the injected birthday and
 * gender and passes it to a subclass. onBindView looks up the status view. onLoadData shows the
 * loading state and requests the detail with the subclass's analysis type and scene type. It then
 * checks the response, binds the request to the fragment lifecycle, and on success calls
 * onDetailLoaded before showing content. A null payload or any error shows the error state
 * instead. onBindView must run before onLoadData, because statusView is dereferenced there without
 * a null check.
 */
package com.lanvovo.dashi.live.room.bazi.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.bazi.model.BaziDetailModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

/**
 * 功能描述: 详细的八字
 *
 */
public abstract class BaseBaziDetailFragment extends BaseVpLazyFragment {
    /**
     * String type codes kept for subclasses to return from getAnalyzeType or getSceneType; nothing
     * in this class reads them.
     */
    protected static final String TYPE_CODE_1 = "1";
    protected static final String TYPE_CODE_3 = "3";
    protected static final String TYPE_CODE_4 = "4";
    protected static final String TYPE_CODE_10 = "10";

    private StatusView statusView;

    /**
     * Filled from the "extra_gender" argument by the generated injector; package-private so that
     * injector can assign it.
     */
    @Autowired(desc = "0是女，1是男", name = "extra_gender")
    int gender;

    @Autowired(name = "extra_birthday")
    long birthday;

    @Override
    protected boolean isImmediateBind() {
        return false;
    }

    @Override
    public void onBindView(final View view) {
        statusView = (StatusView) findView(R.id.base_state_container);
    }

    @Override
    public void onLoadData() {
        statusView.showLoading();
        LiveRoomApi.fetchBaziDetail(getContext(), getAnalyzeType(), birthday,
                gender, getSceneType())
                .map(new HttpModelCheckFunction<>())
                .as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(new HttpObserver<HttpModel<BaziDetailModel>>() {

                    @Override
                    public void onNext(HttpModel<BaziDetailModel> baziDetailModelHttpModel) {
                        BaziDetailModel baziDetailModel = baziDetailModelHttpModel.getData();
                        // A successful response without data is treated as a failure, so
                        // onDetailLoaded is never called with null.
                        if (baziDetailModel == null) {
                            if (statusView != null) {
                                statusView.showError();
                            }
                            return;
                        }
                        // The subclass fills its views before the content state is shown, so the
                        // populated layout appears in one step.
                        onDetailLoaded(baziDetailModel);
                        if (statusView != null) {
                            statusView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the error state is
                        // shown.
                        super.onError(e);
                        if (statusView != null) {
                            statusView.showError();
                        }
                    }
                });
    }

    /**
     * 场景
     */
    protected abstract String getSceneType();

    /**
     * 获取八字的分析类型
     */
    protected abstract String getAnalyzeType();

    /**
     * Default hook does nothing; subclasses override it to render the loaded model.
     */
    protected void onDetailLoaded(BaziDetailModel baziDetailModel) {

    }
}
