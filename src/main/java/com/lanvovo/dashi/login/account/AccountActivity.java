/*
 * Runs the account settings screen: it shows the bound phone and the WeChat and QQ bindings, lets
 * the user bind or unbind those two platforms, change the phone, and start account cancellation.
 * onPrepare builds the user view model and the home service, onBindView finds the views, and
 * onLoadData then calls loadSocialAccounts. That call fills wechatModel and qqModel, loads the
 * user, and attaches the row click handlers. A bind runs authorizeThirdParty, then
 * handleAuthFinished, then shareCallback, then bindThirdParty. An unbind runs showUnbindDialog and
 * then ShareCallbackAdapter. Both paths finish by updating the shared models and calling
 * refreshSocialViews.
 */
package com.lanvovo.dashi.login.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.LoginAnalytics;
import com.lanvovo.dashi.login.LoginNavigator;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.api.LoginApi;
import com.lanvovo.dashi.service.login.model.SocialModel;
import com.lanvovo.dashi.service.login.model.UcenterUrlModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.ShareProxy;
import com.lanvovo.dashi.share.info.ShareCallback;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 描述 账户设置
 */

@Route(path = "/login/account")
public class AccountActivity extends BaseLingJiActivity {

    private static final String TAG = "AccountActivity";

    /**
     * Request code for the change-phone screen started from the phone row. onActivityResult sends
     * results with this code to the phone update and forwards every other code to ShareHelper.
     */
    private static final int REQUEST_CODE_PHONE = 777;

    /**
     * Created in onBindView by initLoadingController. shareCallback.onStart shows it, and each of
     * its complete, error and cancel callbacks releases it.
     */
    private WaitLoadingController loadingController;

    private StatusView statusView;

    private LinearLayout phoneLayout;

    private TextView phoneView;

    private LinearLayout wechatLayout;

    private TextView wechatNameView;

    private LinearLayout qqLayout;

    private TextView qqNameView;

    /**
     * Null means no WeChat account is bound. It is set from the server list or after a successful
     * bind, and cleared after a successful unbind; the WeChat row click checks it to choose
     * between unbinding and binding.
     */
    SocialModel wechatModel = null;

    SocialModel qqModel = null;

    private UserViewModel userViewModel;

    /**
     * Null until loadUser emits a user. The phone row ignores taps while it is null, so
     * onActivityResult only sees phone results after it has been set.
     */
    private User user;
    private LinearLayout cancelLayout;
    private HomeService homeService;


    @Override
    public void onPrepare() {
        super.onPrepare();
        UserViewModelFactory viewModelFactory = UserViewModelFactory.newInstance();
        // The view model comes from UserViewModelFactory and is scoped to this activity; it both
        // loads the user and saves the changed phone.
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
        // Looked up by route path and cast; it is used only to open the cancellation URL in
        // showDestroyAccountDialog.
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_account;
    }

    @Override
    public void onLoadData() {
        loadSocialAccounts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PHONE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The new phone comes back under the "ext_data" extra. A missing or empty value
                // leaves the user, the label and the saved data unchanged.
                String phone = data.getStringExtra("ext_data");
                if (!TextUtils.isEmpty(phone)) {
                    user.setPhone(phone);
                    phoneView.setText(user.getPhone());
                    // Saving after the label update lets later loadUser calls return the new
                    // phone.
                    userViewModel.saveUser(user);
                }
            }
        } else {
            // Any request code other than REQUEST_CODE_PHONE is handed to ShareHelper, whatever
            // its result code.
            ShareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView(View view) {
        initLoadingController();
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.login_account_setting);
        topBar.getLeftView().setOnClickListener(this::onBackClick);

        // When the config turns off third-party login, the whole third-party section is hidden.
        // Its row listeners are still attached later, but they cannot be tapped.
        if (!AppConfig.getInstance().isThirdLoginEnabled()) {
            view.findViewById(R.id.ly_third).setVisibility(View.GONE);
        }

        statusView = (StatusView) this.findViewById(R.id.base_state_container);
        phoneLayout = (LinearLayout) this.findViewById(R.id.phone_layout);
        phoneView = (TextView) this.findViewById(R.id.phone);
        wechatLayout = (LinearLayout) this.findViewById(R.id.wechat_layout);
        wechatNameView = (TextView) this.findViewById(R.id.wechat_name);
        qqLayout = (LinearLayout) this.findViewById(R.id.qq_layout);
        qqNameView = (TextView) this.findViewById(R.id.qq_name);

        // Retry runs the full load again, so a failed first load can still reach
        // handleSocialAccounts and install the row handlers.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSocialAccounts();
            }
        });
        cancelLayout =  this.findViewById(R.id.zhuxiao_layout);
        cancelLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // The event is tracked before the dialog opens, so it counts even when the user
                // backs out.
                StatisticsHelper.trackEvent("set_account_cancellation", "设置_账号设置_注销账号");
                showDestroyAccountDialog();
            }
        });
    }

    private void loadSocialAccounts() {
        // The status view stays in loading until the request ends. It then shows content on a
        // successful response, and the error view with retry on a failed response or a thrown
        // error.
        statusView.showLoading();
        LoginApi.getSocialAccounts(getActivity(), TAG)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<HttpModel<List<SocialModel>>>() {
                    @Override
                    public void accept(HttpModel<List<SocialModel>> model) throws Exception {
                        if (model.success()) {
                            List<SocialModel> models = model.getData();
                            // handleSocialAccounts runs before showContent, so the labels are
                            // filled when the content appears.
                            handleSocialAccounts(models);
                            statusView.showContent();
                        } else {
                            statusView.showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        statusView.showError();
                    }
                });
    }

    private void handleSocialAccounts(List<SocialModel> models) {
        // Only the "wechat" and "qq" types are kept; other types are skipped. If a type appears
        // twice, the later entry wins. A type missing from the list leaves its field as it was.
        for (SocialModel socialModel : models) {
            if ("wechat".equals(socialModel.getType())) {
                wechatModel = socialModel;
                continue;
            }
            if ("qq".equals(socialModel.getType())) {
                qqModel = socialModel;
            }
        }
        // Labels are refreshed from the list right away, without waiting for the user load below.
        refreshSocialViews();
        // 加载手机号
        userViewModel.loadUser(this.getClass().getSimpleName(), false)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // A null user hides the phone row, and so does a load error. The phone can
                        // therefore only be changed once a user is known.
                        if (user != null) {
                            AccountActivity.this.user = user;
                            phoneView.setText(AccountActivity.this.user.getPhone());
                        } else {
                            phoneLayout.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        phoneLayout.setVisibility(View.GONE);
                    }
                });
        // 微信
        wechatLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                Platform platform = Platform.WE_CHAT;
                // A bound account opens the unbind confirmation. An unbound one logs the bind
                // event and starts authorization.
                if (wechatModel != null) {
                    showUnbindDialog(platform);
                } else {
                    LoginAnalytics.trackAccountBindWechat(getActivity());
                    authorizeThirdParty(platform);
                }
            }
        });

        // qq
        qqLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                Platform platform = Platform.QQ;
                if (qqModel != null) {
                    showUnbindDialog(platform);
                } else {
                    LoginAnalytics.trackAccountBindQq(getActivity());
                    authorizeThirdParty(platform);
                }
            }
        });
        // 手机
        phoneLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // Taps are ignored until the user has loaded. The current phone is passed along,
                // and the result returns through onActivityResult with REQUEST_CODE_PHONE.
                if (AccountActivity.this.user != null) {
                    StatisticsHelper.trackEvent("set_account_phone", "设置_账号设置_绑定手机");
                    LoginNavigator.startChangePhone(AccountActivity.this.getActivity(), AccountActivity.this.user.getPhone(), REQUEST_CODE_PHONE);
                }
            }
        });
    }

    /**
     * 刷新社交类视图
     */
    final void refreshSocialViews() {
        // A bound platform shows the go_unbind text formatted with its nickname. An unbound one
        // shows the plain go_bind text.
        if (wechatModel != null) {
            String wechatNick = wechatModel.getNickname();
            wechatNameView.setText(getString(R.string.login_account_go_unbind, wechatNick));
        } else {
            wechatNameView.setText(R.string.login_account_go_bind);
        }

        if (qqModel != null) {
            String qqNick = qqModel.getNickname();
            qqNameView.setText(getString(R.string.login_account_go_unbind, qqNick));
        } else {
            qqNameView.setText(R.string.login_account_go_bind);
        }

    }

    /**
     * Listener for the unbind dialog's confirm click. It sends the delete request for its type
     * string and, on success, clears the model for its platform.
     */
    private class ShareCallbackAdapter implements BaseConfirmDialog.OnTextClickListener {
        final String type;
        final Platform platform;

        ShareCallbackAdapter(String type, Platform platform) {
            this.type = type;
            this.platform = platform;
        }

        @Override
        public void onTextClick() {
            // type is the "qq", "wechat" or "weibo" string chosen in showUnbindDialog.
            LoginApi.deleteUserBaziInfo(getActivity(), TAG, type)
                    .compose(ProviderFactory.create())
                    .compose(LifecycleTransformers.bindLifecycle((LifecycleOwner) getActivity()))
                    .subscribe(new UnbindSuccessConsumer(), new UnbindDialogListener());
        }

        private class UnbindSuccessConsumer implements Consumer<HttpModel> {
            @Override
            public void accept(HttpModel model) throws Exception {
                // A non-success response leaves the model and labels unchanged and shows no
                // message.
                if (BaseClient.isSuccess(model)) {
                    if (platform == Platform.QQ) {
                        // Any other platform changes neither field, but the labels are still
                        // refreshed.
                        qqModel = null;
                    } else if (platform == Platform.WE_CHAT) {
                        wechatModel = null;
                    }
                    refreshSocialViews();
                }
            }
        }

        private class UnbindDialogListener implements Consumer<Throwable> {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only a thrown error shows the network error. A failed response is handled
                // silently above.
                showNetError();
            }
        }
    }


    /**
     * 发起第三方授权，结束后获取用户信息
     *
     * @param platform 平台
     */
    private void authorizeThirdParty(Platform platform) {
        // Complete, error and cancel all lead to handleAuthFinished, so the user-info fetch runs
        // after every authorization outcome. The real result is then reported through
        // shareCallback.
        ShareProxy.getInstance().authorize(getActivity(), platform, new com.lanvovo.dashi.share.info.ShareCallbackAdapter() {
            @Override
            public void onComplete(Platform platform, ThirdPartyUserInfo thirdPartyUserInfo, Map<String, String> extras) {
                handleAuthFinished(platform);
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                handleAuthFinished(platform);
            }

            @Override
            public void onCancel(Platform platform) {
                handleAuthFinished(platform);
            }
        });
    }


    private void initLoadingController() {
        loadingController = new WaitLoadingController(getActivity(), this);
        // The back key does not dismiss the loading dialog, but a touch outside it does.
        loadingController.setCancelable(false);
        loadingController.setCancelOnTouchOutside(true);
    }

    /**
     * @param platform 处理授权平台
     */
    private void handleAuthFinished(Platform platform) {
        // shareCallback drives the loading dialog and, on success, the server bind.
        ShareProxy.getInstance().fetchUserInfo(getActivity(), platform, shareCallback);
    }

    /**
     * 分享授权结果回调
     */
    private ShareCallback shareCallback = new ShareCallback() {
        @Override
        public void onStart(Platform platform) {
            // Shown when the fetch starts. Each terminal callback below releases it before doing
            // anything else.
            loadingController.show();
        }

        @Override
        public void onComplete(Platform platform, ThirdPartyUserInfo userInfo, Map<String, String> map) {
            // 去掉loading
            loadingController.release();
            // 获取用户信息成功后绑定第三方 反馈
            bindThirdParty(platform, userInfo);
        }

        @Override
        public void onError(Platform platform, Throwable e) {
            loadingController.release();
            // Fetch errors and cancellations show a toast and bind nothing.
            showToastRes(R.string.login_autorize_fail);
        }

        @Override
        public void onCancel(Platform platform) {
            loadingController.release();
            showToastRes(R.string.login_autorize_cancel);
        }
    };

    /**
     * 获取用户信息成功后绑定第三方反馈
     *
     * @param platform 第三方平台
     * @param userInfo 第三方登录返回的包信息
     */
    private void bindThirdParty(final Platform platform, final ThirdPartyUserInfo userInfo) {
        // Maps the platform to the server type: QQ gives "qq", WE_CHAT gives "wechat", and
        // anything else gives "weibo".
        String type = "";
        if (platform == Platform.QQ) {
            type = "qq";
        } else if (platform == Platform.WE_CHAT) {
            type = "wechat";
        } else {
            type = "weibo";
        }
        LoginApi.thirdPartyBind(getActivity(), TAG, type, userInfo)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle((LifecycleOwner) getActivity()))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel future) {
                        // On success a local model is built from the third-party nickname instead
                        // of reloading the list. For example, binding QQ as "Tom" sets qqModel's
                        // nickname to "Tom", and the QQ row then shows go_unbind formatted with
                        // "Tom". Other platforms change no field.
                        if (BaseClient.isSuccess(future)) {
                            if (platform == Platform.QQ) {
                                qqModel = new SocialModel();
                                qqModel.setType("qq");
                                qqModel.setNickname(userInfo.getNickname());
                            } else if (platform == Platform.WE_CHAT) {
                                wechatModel = new SocialModel();
                                wechatModel.setType("wechat");
                                wechatModel.setNickname(userInfo.getNickname());
                            }
                            refreshSocialViews();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error shows the network error. A non-success response changes
                        // nothing.
                        showNetError();
                    }
                });
    }

    /**
     * 显示解除绑定弹窗
     *
     * @param platform 解绑的渠道平台
     */
    private void showUnbindDialog(final Platform platform) {
        String title = "";
        String type = "";
        // The title is login_account_unbind_some formatted with the platform label. The type
        // string matches the one bindThirdParty uses for that platform.
        if (platform == Platform.QQ) {
            title = getString(R.string.login_account_unbind_some, getString(R.string.login_account_qq));
            type = "qq";
        } else if (platform == Platform.WE_CHAT) {
            title = getString(R.string.login_account_unbind_some, getString(R.string.login_account_wechat));
            type = "wechat";
        } else {
            title = getString(R.string.login_account_unbind_some, getString(R.string.login_account_weibo));
            type = "weibo";
        }
        ConfirmSingleDialog confirmDialog = new ConfirmSingleDialog(getActivity(), this);
        confirmDialog.setTitleText(title);
        confirmDialog.setConfirmText(getString(R.string.login_account_unbind));
        // The confirm click goes to ShareCallbackAdapter, which carries both the server type and
        // the platform whose model it clears.
        confirmDialog.setOnTextClickListener(new ShareCallbackAdapter(type, platform));
        confirmDialog.show();
    }

    //销毁账号
    private void showDestroyAccountDialog() {
        ConfirmSingleDialog confirmDestroyAccountDialog = new ConfirmSingleDialog(this, this);
        confirmDestroyAccountDialog.setTitleText(getString(R.string.login_account_destroy_tip));
        confirmDestroyAccountDialog.setCancelText(getString(R.string.base_confirm));
        confirmDestroyAccountDialog.setConfirmText(getString(R.string.base_cancel));
        // On confirm, the screen requests the cancellation URL and routes it through homeService.
        // A non-success response, null data or an empty URL does nothing, and errors go to
        // RxClickUtils.errorConsumer.
        confirmDestroyAccountDialog.setConfirmListener(new ConfirmSingleDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                LoginApi.getUcenterUrl(getActivity(), TAG)
                        .compose(ProviderFactory.create())
                        .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                        .subscribe(urlModel -> {
                            if (BaseClient.isSuccess(urlModel)) {
                                UcenterUrlModel data = urlModel.getData();
                                if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                                    homeService.routerUrl(data.getUrl());
                                }
                            }
                        }, RxClickUtils.errorConsumer());
            }
        });
        confirmDestroyAccountDialog.show();
    }

    /**
     * 返回点击
     *
     * @param v 点击的视图
     */
    private void onBackClick(View v) {
        // finish is called only when an activity is present.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
