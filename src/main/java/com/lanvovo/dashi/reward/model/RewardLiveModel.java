/*
 * ViewModel exposing four LiveData streams for the reward UI: loading, success, backpack data and
 * list visibility. loadBackPackData requests the backpack over the network and binds the
 * subscription to the given lifecycle owner. On completion it writes either the received model or
 * null into backPackLiveData. The setters return this so calls can be chained.
 */
package com.lanvovo.dashi.reward.model;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvovo.dashi.reward.RewardCoinListener;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

/**
 * 打赏viewmodel
 */
public class RewardLiveModel extends ViewModel {

    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();

    private MutableLiveData<BackPackModel> backPackLiveData = new MutableLiveData<>();

    /**
     * 替换为外部传入的LiveData
     *
     * @param scrollLiveData 外部传入的LiveData
     * @return viewmodel
     */
    public RewardLiveModel setLoadingLiveData(MutableLiveData<Boolean> scrollLiveData) {
        // Replacing the field means observers already registered on the old LiveData from
        // getLoadingLiveData stop seeing updates, so call this before anyone observes.
        this.loadingLiveData = scrollLiveData;
        return this;
    }

    /**
     * @param success 设置逻辑是否处理成功
     * @return RewardLiveModel
     */
    public RewardLiveModel setSuccessLiveData(Boolean success) {
        // LiveData.setValue must run on the main thread; this updates the existing LiveData rather
        // than replacing it, so current observers are notified.
        this.successLiveData.setValue(success);
        return this;
    }

    /**
     * @param model 设置赞背包数据
     * @return RewardLiveModel
     */
    public RewardLiveModel setBackPackLiveData(BackPackModel model) {
        // Also uses setValue, so it must run on the main thread; both callbacks in
        // loadBackPackData route through here.
        this.backPackLiveData.setValue(model);
        return this;
    }

    /**
     * 读取赞背包数据
     * @param manager activity
     * @param owner lifecycle
     */
    public void loadBackPackData(FragmentActivity manager, LifecycleOwner owner) {
        RewardCoinListener.getBackPackData(manager,
                getClass().getName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle
                        (owner))
                .subscribe(new ToastErrorObserver<HttpModel<BackPackModel>>() {
                    @Override
                    public void onNext(HttpModel<BackPackModel> model) {
                        // getData may be null for a response without data, and observers then
                        // receive the same null that an error produces.
                        BackPackModel backPackModel = model.getData();
                        RewardLiveModel.this.setBackPackLiveData(backPackModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Publishing null after the base observer's error handling lets observers
                        // stop waiting and treat null as "no backpack".
                        RewardLiveModel.this.setBackPackLiveData(null);
                    }
                });
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public MutableLiveData<Boolean> getSuccessLiveData() {
        return this.successLiveData;
    }

    public MutableLiveData<BackPackModel> getBackPackLiveData() {
        return this.backPackLiveData;
    }

    private final MutableLiveData<Boolean> visibleState = new MutableLiveData<>();

    /** Whether the reward list is showing (the list sets it when shown). */
    public MutableLiveData<Boolean> getVisibleState() {
        return visibleState;
    }
}
