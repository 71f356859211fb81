/*
 * Router-provided login service that answers login-state questions from LoginStore and forwards
 * profile-data requests to a UserInformationViewModel. The view model is scoped to whichever
 * activity or fragment is passed as the owner. Each data method returns an Observable built by
 * that view model and tagged with this class's name. When the owner is neither an activity nor a
 * fragment, these methods return an empty Observable instead. Navigation methods only route to
 * fixed paths through NavigationHelper or LoginNavigator.
 */
package com.lanvovo.dashi.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.login.LoginView;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import io.reactivex.Observable;

@Route(path = "/logins/main", name = "登录服务")
public class LoginServiceImpl implements LoginService {
    /**
     * Set by init and passed to the add, set-default and delete requests; getUserBaziInfoList uses
     * the application context instead.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public String getToken() {
        return LoginStore.getToken();
    }

    @Override
    public boolean login() {
        // Logged in means a non-empty token, so a null token and "" both give false.
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public void goLogin() {
        NavigationHelper.navigate("/login/login");
    }

    @Override
    public void goPreLogin(Bundle bundle, LifecycleOwner owner, LoginView loginView) {
        // The owner is not used here: the bundle is handed straight to the caller's LoginView, and
        // nothing happens when that view is null.
        if (loginView != null) {
            loginView.onLogin(bundle);
        }
    }

    @Override
    public String getUid() {
        return LoginStore.getUid();
    }

    @Override
    public void asynWechat() {

    }

    @Override
    public Observable<HttpModel<UserBaziInfoModel>> addUserBaziInfo(LifecycleOwner owner, AddUserBaziParamsModel model) {
        // The class name serves as the request tag, so every request from this service shares one
        // tag.
        String tag = getClass().getName();
        UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        // An empty Observable completes without emitting or erroring, so subscribers see only
        // onComplete when no view model can be obtained.
        if (userInformationViewModel == null) {
            return Observable.empty();
        }
        return userInformationViewModel.addUserBaziInfo(mContext, tag, model);
    }

    @Override
    public Observable<HttpModel> setDefaultBaziInfo(LifecycleOwner owner, String userBaziId) {
        String tag = getClass().getName();
        UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        if (userInformationViewModel == null) {
            return Observable.empty();
        }
        return userInformationViewModel.setDefaultBaziInfo(mContext, tag, userBaziId);
    }

    @Override
    public Observable<HttpModel> deleteUserBaziInfo(LifecycleOwner owner, String userBaziId) {
        String tag = getClass().getName();
        UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        if (userInformationViewModel == null) {
            return Observable.empty();
        }
        return userInformationViewModel.deleteUserBaziInfo(mContext, tag, userBaziId);
    }

    @Override
    public Observable<HttpModel<UserBaziInfoListModel>> getUserBaziInfoList(LifecycleOwner owner) {
        // This request takes the application-wide context from AppContextHolder rather than the
        // mContext set in init.
        Context context = AppContextHolder.getInstance().getContext();
        String tag = getClass().getName();
        UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        if (userInformationViewModel == null) {
            return Observable.empty();
        }
        return userInformationViewModel.getUserBaziInfoList(context, tag);
    }

    @Override
    public void watchUserBaziInfoList(LifecycleOwner owner, Observer<UserBaziInfoListModel> observer) {
        // Like the methods above, an owner that is neither an activity nor a fragment yields no
        // view model, so nothing is observed.
        UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        if (userInformationViewModel == null) {
            return;
        }
        userInformationViewModel.observeBaziInfoList(owner, observer);
    }

    @Override
    public void routerUserAvatarModify(FragmentActivity activity, boolean isBase64, boolean isCrop, boolean needCamera) {
        // Forwards all three flags unchanged to LoginNavigator, which starts the avatar screen
        // from the given activity.
        LoginNavigator.startAvatarActivity(activity, isBase64, isCrop, needCamera);
    }

    /**
     * Resolves the view model through ViewModelProviders for an activity or a fragment owner, so
     * repeated calls with the same owner share one instance. Any other LifecycleOwner gives null,
     * which the callers above turn into an empty result.
     */
    private UserInformationViewModel getUserInformationViewModel(LifecycleOwner owner) {
        if (owner instanceof FragmentActivity) {
            return ViewModelProviders.of((FragmentActivity) owner).get(UserInformationViewModel.class);
        } else if (owner instanceof Fragment) {
            return ViewModelProviders.of((Fragment) owner).get(UserInformationViewModel.class);
        }
        return null;
    }

    @Override
    public void routerUserInformationEdit() {
        NavigationHelper.navigate("/login/user/information/edit");
    }

}
