/*
 * Drives a third-party login and binding flow for one FragmentActivity. The constructor requests
 * the current user's info and builds a loading dialog controller. startThirdPartyLogin first
 * resets any earlier authorization and then authorizes through ShareProxy. The shared callback
 * shows the dialog when authorization starts and releases it when authorization ends. On success
 * the account is bound through LoginApi, and for WeChat the helper then updates the profile with
 * the platform's avatar, nickname and sex. The activity, view model and loading controller are
 * created once in the constructor, and all later steps use them.
 */
package com.lanvovo.dashi.login;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.api.LoginApi;
import com.lanvovo.dashi.service.login.model.SocialModel;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.info.ShareCallback;
import com.lanvovo.dashi.share.ShareProxy;
import com.lanvovo.dashi.share.ShareListeners;
import com.lanvovo.dashi.share.ShareManager;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpSubscriber;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ThirdPartyLoginHelper {

    /**
     * Created in the constructor; the callbacks and update steps below call show and release on
     * it.
     */
    private WaitLoadingController loadingController;
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    private UserInformationViewModel viewModel;

    /**
     * Single listener reused for every authorize call. It reads loadingController only when a
     * callback fires, which is after the constructor has created it.
     */
    private ShareCallback thirdPartyListener = new ShareCallback() {
        @Override
        public void onComplete(Platform platform, ThirdPartyUserInfo information, Map<String, String> extraData) {
            // The dialog is released before binding starts because the binding request does not
            // show it again.
            loadingController.release();
            bindSocialAccount(platform, information);
        }

        @Override
        public void onError(Platform platform, Throwable t) {
            loadingController.release();
            showToast(R.string.login_autorize_fail);
        }

        @Override
        public void onCancel(Platform platform) {
            loadingController.release();
            showToast(R.string.login_autorize_cancel);
        }

        @Override
        public void onStart(Platform platform) {
            loadingController.show();
        }

    };

    private void showToast(int id) {
        ToastUtils2.showToast(getActivity(), id);
    }

    public ThirdPartyLoginHelper(FragmentActivity activity) {
        this.activity = activity;
        // The activity also serves as the lifecycle owner for the loading controller.
        this.lifecycleOwner = activity;
        // loadUserInfo runs before showLoading; neither step depends on the other.
        loadUserInfo();
        showLoading();
    }

    private void loadUserInfo() {
        // Scoped to the activity, so this helper shares the view model instance with other users
        // of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(UserInformationViewModel.class);
        // The result is discarded by a default HttpSubscriber; the subscription is tied to the
        // activity's lifecycle through LifecycleTransformers.
        viewModel.requestUserInfo(getClass().getName())
                .as(LifecycleTransformers.bindToLifecycle(getActivity()))
                .subscribe(new HttpSubscriber<>());
    }

    private void showLoading() {
        // Only builds the controller and does not display it. The dialog appears later, from
        // onStart or onSubscribe.
        loadingController = new WaitLoadingController(getActivity(), lifecycleOwner);
        // Touching outside does not dismiss the dialog, but it stays cancelable through the
        // controller's cancel action.
        loadingController.setCancelOnTouchOutside(false);
        loadingController.setCancelable(true);
    }

    /**
     * 进行第三方授权
     *
     * @param socialType 第三方平台
     */
    private void authorize(Platform socialType) {
        // Results arrive at thirdPartyListener, which toasts on error or cancel and binds the
        // account on completion.
        ShareProxy.getInstance().authorize(getActivity(), socialType, thirdPartyListener);
    }

    /**
     * These handlers declare Exception so they can be called from RxJava's Consumer and Action
     * lambdas. onLoadFailed ignores the throwable and only releases the dialog.
     */
    private void onLoadFailed(Throwable throwable) throws Exception {
        loadingController.release();
    }

    private void onLoadSuccess() throws Exception {
        loadingController.release();
    }

    private void onSubscribe(Disposable disposable) throws Exception {
        loadingController.show();
    }

    private void updateUserInfo(String headUrl, String nickName, int sex) {
        // Only avatar URL, nickname and sex are passed; the other profile fields go as null or 0.
        // The dialog is shown on subscribe and released by doOnTerminate on both completion and
        // error.
        viewModel.updateUserInfo(getActivity(), getClass().getName(),
                headUrl, nickName, null, sex, null, null, 0)
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .doOnTerminate(() -> onLoadSuccess())
                .doOnError(e -> onLoadFailed(e))
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getActivity()))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        // A response that is not a success shows no toast at all.
                        if (BaseClient.isSuccess(model)) {
                            ToastUtils2.showToast(getActivity(), R.string.login_user_edit_information_modify_success);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showToast(getActivity(), R.string.login_user_edit_information_modify_fail);

                    }
                });
    }

    private void bindSocialAccount(final Platform platform, final ThirdPartyUserInfo info) {
        // QQ maps to "qq" and WE_CHAT to "wechat"; every other platform falls through to "weibo".
        String type = platform == Platform.QQ
                ? "qq"
                : platform == Platform.WE_CHAT
                ? "wechat" : "weibo";
        LoginApi.thirdPartyBind(getActivity(), getClass().getName(), type, info)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getActivity()))
                .subscribe(new Consumer<HttpModel>() {
                                                      @Override
                                                      public void accept(HttpModel model) throws Exception {
                                                          // A failed bind stops here silently, with no toast
                                                          // and no profile update.
                                                          if (!BaseClient.isSuccess(model)) {
                                                              return;
                                                          }
                                                          // Only a WeChat bind copies the platform profile
                                                          // into the user's own info.
                                                          if (platform == Platform.WE_CHAT) {
                                                              SocialModel socialModel = new SocialModel();
                                                              socialModel.setType("wechat");
                                                              socialModel.setNickname(info.getNickname());
                                                              // Sex defaults to male; only a platform value of 2
                                                              // gives female, so 1 or 0 both give male.
                                                              int sex = SexEnum.MALE.getCode();
                                                              if (info.getSex() == 2) {
                                                                  sex = SexEnum.FEMALE.getCode();
                                                              }
                                                              updateUserInfo(info.getAvatar(), info.getNickname(), sex);
                                                          }
                                                      }
                                                  }, new Consumer<Throwable>() {
                                                      @Override
                                                      public void accept(Throwable throwable) throws Exception {
                                                          // Any error in the bind request, whatever its cause,
                                                          // is reported as a generic network error.
                                                          HttpErrorUtils.showNetError();
                                                      }
                                                  }
                );
    }

    public void startThirdPartyLogin(Platform platform) {
        // Authorization starts in all three outcomes, so a failed or cancelled reset still leads
        // to a fresh authorize call for the same platform.
        ShareManager.getInstance().resetAuthorization(getActivity(), platform, new ShareListeners.ResultCallback() {
            @Override
            public void onComplete(Platform platform, ThirdPartyUserInfo information, Map<String, String> extraData) {
                authorize(platform);
            }

            @Override
            public void onError(Platform platform, Throwable t) {
                authorize(platform);
            }

            @Override
            public void onCancel(Platform platform) {
                authorize(platform);
            }
        });
    }

    /**
     * Returns the activity given to the constructor; every toast, request and view-model lookup
     * here goes through it.
     */
    public FragmentActivity getActivity() {
        return activity;
    }
}
