/*
 * Signs a user in from a token, loads their profile, caches pay settings and the coin balance in
 * LoginStore, and keeps the consult and user-center screens behind login. A token login runs
 * through loginWithToken, then onLoginResponse, which saves the token, then loadUser, then
 * onUserReady, which notifies the callback and sets the shared loggedIn flag. Every request is
 * tied to the given activity's lifecycle. refreshUserCoin does nothing until a token has been
 * stored, so it only has an effect after a login has saved one.
 */
package com.lanvovo.dashi.home.consult;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.lanvovo.dashi.service.login.api.LoginRequests;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

/**
 * 咨询的入口。
 */
public class ConsultEntry {
    /**
     * Created eagerly, so every caller shares one instance and one loggedIn flag.
     */
    private static final ConsultEntry instance = new ConsultEntry();

    /**
     * Set to true only after the user profile has loaded, and never set back to false in this
     * class.
     */
    private boolean loggedIn = false;

    private ConsultEntry() {
    }

    private void onLoginResponse(FragmentActivity activity, LoginCallback callback,
                                 HttpModel<LoginModel> loginModelHttpModel) throws Exception {
        // Only a successful response saves the token and moves on to the profile load. Otherwise
        // the server message goes to the callback and loggedIn is left unchanged.
        if (HttpModel.dataSuccess(loginModelHttpModel)) {
            LoginModel loginModel = loginModelHttpModel.getData();
            LoginStore.setToken(loginModel.getToken());
            loadUser(activity, callback);
        } else {
            if (callback != null) {
                callback.onError(loginModelHttpModel.getMsg());
            }
        }
    }

    private void onUserReady(LoginCallback callback, User user) throws Exception {
        if (callback != null) {
            callback.onSuccess(user);
        }
        // The flag is set after the callback runs, so isLoggedIn still returns false inside
        // onSuccess on a first login.
        loggedIn = true;
    }

    private void loadUser(FragmentActivity activity, LoginCallback callback) {
        // The view model comes from the activity's ViewModel store, so repeated calls from the
        // same activity get the same UserViewModel.
        UserViewModel userViewModel = ViewModelProviders.of(activity, UserViewModelFactory.newInstance()).get(UserViewModel.class);
        userViewModel.loadUser(activity.getLocalClassName(), true).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(user -> onUserReady(callback, user), throwable -> {
                    // A profile load failure is reported through the callback, and loggedIn is not
                    // set.
                    if (callback != null) {
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    public static ConsultEntry getInstance() {
        return instance;
    }


    /**
     * Needs no token. It copies the coin exchange rate, the first-order rebate and the
     * verification flag into LoginStore, and skips all three when the data is null.
     */
    public void refreshIngotRate(FragmentActivity activity) {
        PayApi.fetchIngotRate(activity, activity.getLocalClassName()).map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(model -> {
                    IngotRate ingotRate = model.getData();
                    if (ingotRate != null) {
                        LoginStore.setIngotRate(ingotRate.getCoinFxrate());
                        LoginStore.setRebateCount(ingotRate.getFirstOrderReturn());
                        LoginStore.setVerified(ingotRate.isChannelVersionVerify());
                    }
                }, RxClickUtils.errorConsumer());
    }


    public void refreshUserCoin(FragmentActivity activity) {
        String token = LoginStore.getToken();
        // With no stored token, the method returns without a request and without an error.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        PayApi.fetchUserCoin(activity, activity.getLocalClassName(), token).map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(model -> {
                    UserCoinModel userCoinModel = model.getData();
                    if (userCoinModel != null) {
                        LoginStore.setIngot(userCoinModel.getCoinNum());
                        // The broadcast is sent only after a non-null balance has been stored, so
                        // listeners read the new value.
                        BroadcastUtils.sendBroadcast3("action_update_ingot");
                    }
                }, RxClickUtils.errorConsumer());
    }

    public void loginWithToken(final FragmentActivity activity, String token, LoginCallback callback) {
        // A null or empty token fails at once through the callback, and no request is made.
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError("token为空");
            }
            return;
        }
        LoginRequests.loginByToken(activity, activity.getLocalClassName(), token).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity)).subscribe(loginModelHttpModel -> onLoginResponse(activity, callback, loginModelHttpModel),
                throwable -> {
                    if (callback != null) {
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    public void registerCloudUser(FragmentActivity activity, final User user) {
        // The login result is ignored and failures go only to the shared error consumer, so
        // loggedIn is unaffected.
        IMManager.login(user.getCloudId(), user.getCloudSign())
                .as(LifecycleTransformers.bindToLifecycle(activity)).subscribe(httpModel -> {

        }, RxClickUtils.errorConsumer());
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void openFreeConsulting(FragmentActivity activity, String type) {
        // Users who are not logged in go to the login screen instead of opening the consult room.
        if (!loggedIn) {
            ConfigHolder.getInstance().getStore().goLogin(activity);
            return;
        }
        // The service is looked up by its route path and cast, so the path must be registered to
        // an AnswerService.
        AnswerService answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        answerService.routerFreeConsultingRoomAutoCreate(activity, type, null);
    }

    public void openUCenter(FragmentActivity activity, String type) {
        if (!loggedIn) {
            ConfigHolder.getInstance().getStore().goLogin(activity);
            return;
        }
        UCenterService uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        uCenterService.goUCenter(type);
    }
}
