/*
 * Drives third-party login for an activity. A public authorize call first resets any stored
 * authorization for the platform, then starts a fresh authorization through ShareManager. The
 * shared callback shows the loading dialog on start and hides it on every outcome. On success it
 * passes the third-party user info to a server token login. After a successful WeChat login it
 * also pushes the WeChat avatar, nickname and sex to the user profile.
 */
package com.lanvovo.dashi.login;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.api.LoginRequests;
import com.lanvovo.dashi.service.login.model.SocialModel;
import com.lanvovo.dashi.share.ShareListeners.ResultCallback;
import com.lanvovo.dashi.share.ShareListeners.ShareCallback;
import com.lanvovo.dashi.share.ShareManager;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.http.rx.RxObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.utils.DialogUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Description：第三方登录
 */
public class SocialLoginHelper {
    /**
     * Assigned in the constructor and shared by the authorization callback and the profile update
     * chain, so it is non-null only once construction has finished.
     */
    private WaitLoadingController loadingController;
    private UserInformationViewModel userInfoViewModel;
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * Handles the authorize step only: onStart shows the loading dialog, and each terminal event
     * dismisses it before either logging in or showing a toast.
     */
    private ShareCallback callback = new ShareCallback() {
        @Override
        public void onComplete(Platform platform, ThirdPartyUserInfo info, Map<String, String> data) {
            loadingController.dismiss();
            loginWithSocial(platform, info);
        }

        @Override
        public void onError(Platform platform, Throwable throwable) {
            loadingController.dismiss();
            showToast(R.string.login_autorize_fail);
        }

        @Override
        public void onCancel(Platform platform) {
            loadingController.dismiss();
            showToast(R.string.login_autorize_cancel);
        }

        @Override
        public void onStart(Platform platform) {
            loadingController.show();
        }
    };

    public SocialLoginHelper(final FragmentActivity activity) {
        this.activity = activity;
        // The activity doubles as the lifecycle owner for the loading dialog.
        this.lifecycleOwner = activity;
        // Both init methods read getActivity(), so the activity must be assigned before they run.
        initViewModel();
        initLoadingController();
    }

    private void showToast(int resId) {
        ToastUtils.showToast(getActivity(), resId);
    }

    private void initViewModel() {
        // The ViewModel is scoped to the activity, so other screens in the same activity share
        // this instance; the user-info request is tagged with this class name, bound to the
        // activity lifecycle, and its result is left to the ViewModel.
        userInfoViewModel = ViewModelProviders.of(getActivity()).get(UserInformationViewModel.class);
        userInfoViewModel.requestUserInfo(getClass().getName())
                .as(LifecycleUtils.bind(getActivity()))
                .subscribe(new RxObserver<>());
    }

    private void initLoadingController() {
        loadingController = new WaitLoadingController(getActivity(), lifecycleOwner);
        loadingController.setCancelable(false);
        loadingController.setTouchOutside(true);
    }

    private void fetchUserInfo(Platform platform) {
        ShareManager.getInstance().authorize(getActivity(), platform, callback);
    }

    /**
     * Has the Consumer<Throwable> shape for doOnError and only hides the loading dialog.
     */
    private void handleError(Throwable throwable) throws Exception {
        loadingController.dismiss();
    }

    private void dismissLoading() throws Exception {
        loadingController.dismiss();
    }

    /**
     * Shows the loading dialog when the update subscribes; the Disposable parameter only satisfies
     * the doOnSubscribe signature.
     */
    private void closeLoading(Disposable disposable) throws Exception {
        loadingController.show();
    }

    /**
     * 提交修改身份信息
     *
     * @param avatar 头像
     * @param name   昵称
     * @param sex    性别
     */
    private void updateUserInfo(String avatar, String name, int sex) {
        // The unused profile fields are passed as null or 0. On error, both doOnTerminate and
        // doOnError call dismiss. A success toast appears only when BaseClient.isSuccess accepts
        // the response, while a stream error shows the failure toast.
        userInfoViewModel.updateUserInfo(getActivity(), getClass().getName(),
                avatar, name, null, sex, null, null, 0)
                .doOnSubscribe(this::closeLoading)
                .doOnTerminate(this::dismissLoading)
                .doOnError(this::handleError)
                .compose(RxTimingUtils.applySchedulers())
                .as(LifecycleUtils.bind(getActivity()))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel httpModel) throws Exception {
                        if (BaseClient.isSuccess(httpModel)) {
                            ToastUtils.showToast(getActivity(), R.string.login_user_edit_information_modify_success);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(getActivity(), R.string.login_user_edit_information_modify_fail);
                    }
                });
    }


    /**
     * 登录授权
     *
     * @param platform 登录平台
     */

    private void loginWithSocial(final Platform platform, final ThirdPartyUserInfo userInfo) {
        String type;
        // QQ maps to "qq" and WE_CHAT maps to "wechat". Any other platform, including a null one,
        // falls through to "weibo".
        if (platform == Platform.QQ) {
            type = "qq";
        } else if (platform == Platform.WE_CHAT) {
            type = "wechat";
        } else {
            type = "weibo";
        }
        LoginRequests.loginByToken(getActivity(), getClass().getName(), type, userInfo)
                .compose(RxTimingUtils.applySchedulers())
                .as(LifecycleUtils.bind(getActivity()))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel httpModel) throws Exception {
                        if (BaseClient.isSuccess(httpModel)) {
                            // Only WeChat logins go on to complete the profile; other platforms
                            // stop after the login succeeds.
                            if (platform == Platform.WE_CHAT) {
                                //完善个人信息
                                SocialModel model = new SocialModel();
                                model.setType("wechat");
                                model.setNickname(userInfo.getNickname());
                                // A third-party sex of 2 becomes the FEMALE code, and any other
                                // value becomes MALE. For example, 0 or 1 both give
                                // SexEnum.MALE.getCode().
                                int sex = userInfo.getSex() == 2 ? SexEnum.FEMALE.getCode() : SexEnum.MALE.getCode();
                                updateUserInfo(userInfo.getAvatar(), userInfo.getNickname(), sex);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed login request closes the global dialog and shows the
                        // authorization failure toast.
                        DialogUtils.dismiss();
                        showToast(R.string.login_autorize_fail);
                    }
                });

    }

    /**
     * 第三方登录
     *
     * @param platform 登录类型
     */
    public void authorize(final Platform platform) {
        // 无论重置结果如何，都继续获取授权信息
        ShareManager.getInstance().resetAuthorization(getActivity(), platform, new ResultCallback() {
            @Override
            public void onComplete(Platform platform, ThirdPartyUserInfo info, Map<String, String> data) {
                // Each of the three reset outcomes calls fetchUserInfo with the platform the
                // callback reports. As a result, a failed or cancelled reset still leads to a new
                // authorization.
                fetchUserInfo(platform);
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                fetchUserInfo(platform);
            }

            @Override
            public void onCancel(Platform platform) {
                fetchUserInfo(platform);
            }
        });
    }

    /**
     * The constructor's activity is used for every toast, the ViewModel lookup, lifecycle binding
     * and the network requests.
     */
    public FragmentActivity getActivity() {
        return activity;
    }
}
