package com.lanvovo.dashi.home.recomm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.home.consult.ConsultEntry;
import com.lanvovo.dashi.home.manager.DialogManager;
import com.lanvovo.dashi.home.popup.UpdateChecker;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

/**
 * 首页（HomeFragment）的启动弹窗与入口：首页弹窗链（DialogManager：更新横幅、签到、口令、分配、
 * 塔罗验证、就绪检查）、版本更新检查、元宝汇率刷新。
 */
public class RecommHelper {

    private final Fragment fragment;
    private DialogManager dialogManager;

    public RecommHelper(Fragment fragment) {
        this.fragment = fragment;
        // as its other versions (HomeHelper, HomeRecommHelper) do when made: the backend's rate answer says
        // whether a guest browses (visitor mode) or is sent to sign in
        loadVisitorMode();
    }

    /**
     * The flag is kept as soon as the answer comes in, on the request's thread: the tabs' user load
     * (UserViewModel.loadUser) reads it on its own thread when its answer comes.
     */
    private void loadVisitorMode() {
        PayApi.fetchIngotRate(getActivity(), "RecommHelper").map(new HttpModelCheckFunction<>())
                .doOnNext(model -> {
                    IngotRate rate = model.getData();
                    if (rate != null) {
                        LoginStore.setVisitorMode(rate.isVisitorMode());
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getActivity()))
                .subscribe(model -> {
                }, RxClickUtils.errorConsumer());
    }

    private FragmentActivity getActivity() {
        return fragment.getActivity();
    }

    /**
     * 丢掉还未展示的弹窗：弹窗链重新开始。
     */
    public void clearDialogQueue() {
        dialogManager = new DialogManager(getActivity());
    }

    /**
     * 依次走首页弹窗链。
     */
    public void showQueuedDialogs() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getActivity());
        }
        dialogManager.handleDialogs(getActivity());
    }

    /**
     * 启动时的更新检查：已是最新版本时不提示。
     */
    public void checkAppUpdate() {
        UpdateChecker.INSTANCE.checkUpdate(getActivity(), fragment, false);
    }

    public void checkWidget() {
    }

    public void showFloatView() {
    }

    public void hideFloatView() {
    }

    /**
     * After any sign-in (each way sends the login-success broadcast): the signed-in user is loaded as the SMS
     * login loads it (its uid and user kept), then the wallet's balance.
     */
    public void loadUser() {
        ViewModelProviders.of(fragment, UserViewModelFactory.newInstance()).get(UserViewModel.class)
                .loadUser("RecommHelper", false)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getActivity()))
                .subscribe(user -> ConsultEntry.getInstance().refreshUserCoin(getActivity()), RxClickUtils.errorConsumer());
    }

    public void refreshIngot() {
        ConsultEntry.getInstance().refreshIngotRate(getActivity());
    }
}
