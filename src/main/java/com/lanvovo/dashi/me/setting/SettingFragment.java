/*
 * Runs the settings screen: onBindView finds the rows, shows or hides them from login state, role
 * and config flags, wires the click handlers, and then resolves the HomeService route. Most
 * handlers log an analytics event first and then navigate to a route, open a browser, open a
 * permission screen, clear the cache, upload engine logs or log out. The call-foreground switch
 * and logout share one piece of state, the LoginStore call-quick flag, which they always change
 * together with a homeService.callService call. The fields are only filled by onBindView, so every
 * handler relies on that method having run first.
 */
package com.lanvovo.dashi.me.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.core.CacheUtils;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.event.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.CallServiceHelper;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;

import im.zego.zegoexpress.ZegoExpressEngine;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import oms.mmc.liba_young.manage.ServiceLauncher;
import oms.mmc.util.AppHelper;
import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.permissionsutil.PermissionChecker.OverlayPermission;

/**
 * 设置
 */
public class SettingFragment extends BaseLingJiStackFragment {
    /**
     * Passed to forceLogout as the caller tag when logging out.
     */
    private static final String TAG = "SettingFragment";

    private LinearLayout notifyLayout;
    private LinearLayout cacheLayout;
    private LinearLayout ydkLayout;
    private LinearLayout teenLayout;
    private Switch callForegroundSwitch;
    private LinearLayout loginOutLayout;
    private LinearLayout aboutLayout;
    private LinearLayout accountLayout;
    private LinearLayout addressManageLayout;
    private LinearLayout uploadLogLayout;
    private TextView tvAboutUs;
    private TextView cacheText;
    /**
     * 应用层级显示的控制权
     */
    private LinearLayout overlayLayout;
    /**
     * 自启动权限
     */
    private LinearLayout autoStartLayout;
    /**
     * Set at the end of onBindView from the "/homes/main" route; the switch handler and logout
     * check it for null before use.
     */
    private HomeService homeService;

    private void onAccountClick(View view) {
        openAccountSettings();
    }

    private void onCacheClick(View view) {
        clearCache();
    }

    private void onAboutClick(View view) {
        openAbout();
    }

    private void onTeenClick(View view) {
        openTeenMode();
    }

    /**
     * 上传日志
     *
     * @param view View
     */
    private void onUploadLogClick(View view) {
        StatisticsHelper.onEvent(
                "set_report_log",
                "设置_上报日志");
        // The engine is only asked to upload when one exists, yet the success toast below is shown
        // in both cases.
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine != null) {
            engine.uploadLog();
        }
        ToastUtils2.showToast(getContext(), R.string.base_operation_success);
    }

    private void onYdkClick(View view) {
        openYidaka();
    }

    private void onOverlayClick(View view) {
        requestOverlayPermission();
    }

    private void onLoginOutClick(View view) {
        logout();
    }

    /**
     * 顶部导航左侧返回按钮点击事件
     *
     * @param view view
     */
    private void onBackClick(View view) {
        // Guards against the fragment no longer being attached to an activity when the back button
        // is tapped.
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Sets the kill-all flag first, before the forced logout is requested from the mine
        // service.
        LoginStore.setKillAllActivity(true);

        StatisticsHelper.onEvent("set_log_out",
                                 "设置_退出登录");

        // 退出登录
        MineService mineService = (MineService) NavigationHelper.navigate("/mines/main");
        if (null != mineService) {
            mineService.forceLogout(getHostActivity(), TAG, true);
        }
        // Turns the quick call feature off after logout, in the same way as the switch's off
        // branch: the stored flag becomes false and the home service is told to stop.
        LoginStore.setCallQuickEnabled(false);
        if (homeService != null) {
            homeService.callService(false);
        }
    }

    /**
     * 构建对象
     *
     * @return {@link SettingFragment}
     */
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    private void openRemindSettings() {
        StatisticsHelper.onEvent("set_remind",
                                 "设置_提醒设置");

        // When the check returns true, the method returns and no navigation happens; the analytics
        // event above is still logged first.
        if (BaseLingJiFragment.checkLoginAndRedirect()) {
            return;
        }
        NavigationHelper.navigate("/mine/notify");
    }

    private void requestOverlayPermission() {
        // On API 23 and later, opens the system overlay-permission screen for this package through
        // a "package:" URI. Older versions use the library helper instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                       Uri.parse("package:" + getHostActivity().getPackageName())
            );

            getHostActivity().startActivity(intent);
        } else {

            OverlayPermission.request(getContext());
        }
    }

    private void openTeenMode() {
        StatisticsHelper.onEvent("set_adolescent_model",
                                 "设置_青少年模式");
        ServiceLauncher.INSTANCE.launchTeenMode(getHostActivity(), null);
    }

    private void onCallForegroundChanged(boolean enabled) {
        // Enabling notifies the home service, stores true and then starts the call service.
        // Disabling stores false before notifying, so the stored flag and the service stay in step
        // for both states.
        if (enabled) {
            if (homeService != null) {
                homeService.callService(true);
            }
            LoginStore.setCallQuickEnabled(true);

            CallServiceHelper.startCallService(getContext());
        } else {
            LoginStore.setCallQuickEnabled(false);
            if (homeService != null) {
                homeService.callService(false);
            }
        }
    }

    /**
     * 打开 ydk 页面，未配置有效地址时使用默认地址
     */
    private void openYidaka() {
        String url = OnlineConfig.getInstance().getString("ydk_url", "");
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            url = "https://m.app.example/live/yidaka";
        }

        AppHelper.openUrlInBrowser(getHostActivity(), url);
    }

    /**
     * 关于页面
     */
    private void openAbout() {
        StatisticsHelper.onEvent("set_about_melterio",
                                 "设置_关于示例");
        NavigationHelper.navigate("/mine/about");
    }

    private void openAccountSettings() {
        StatisticsHelper.onEvent(
                "set_account",
                "设置_账号设置");
        if (BaseLingJiFragment.checkLoginAndRedirect()) {
            return;
        }
        NavigationHelper.navigate("/login/account");
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        notifyLayout.setOnClickListener(this::onNotifyClick);
        accountLayout.setOnClickListener(this::onAccountClick);
        cacheLayout.setOnClickListener(this::onCacheClick);
        aboutLayout.setOnClickListener(this::onAboutClick);
        teenLayout.setOnClickListener(this::onTeenClick);
        uploadLogLayout.setOnClickListener(this::onUploadLogClick);
        ydkLayout.setOnClickListener(this::onYdkClick);
        overlayLayout.setOnClickListener(this::onOverlayClick);
        loginOutLayout.setOnClickListener(this::onLoginOutClick);
        // Unlike the other rows, this one uses a debounced listener, so rapid repeat taps are
        // collapsed into one.
        addressManageLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                StatisticsHelper.onEvent("set_site_manage",
                                         "设置_收货地址管理");
                // Reads the address page URL from online config, using AppConfig's default when
                // the key is absent, and hands it to the home service router.
                String addressUrl = OnlineConfig.getInstance().getString("shop_address", AppConfig.DEFAULT_SHOP_ADDRESS);
                homeService.routerUrl(addressUrl);
            }
        });
    }

    private void clearCache() {
        StatisticsHelper.onEvent("set_clear_cache",
                                 "设置_清除缓存");
        // Not cancelable, so the user cannot leave the screen mid-clear; it is dismissed in the
        // success or error consumer.
        final LoadingDialog loadingDialog = new LoadingDialog(getHostActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Clears the cache off the UI thread and stops delivery once the fragment's lifecycle
        // ends; a failure is delivered to the error consumer, which dismisses the dialog.
        Observable.just(true)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        CacheUtils.clearAppCache(getHostActivity());
                        return true;
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(SettingFragment.this))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        loadingDialog.dismiss();
                        ToastUtils2.showLongToast(getHostActivity(),"清除缓存成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 设置页面视图初始化
     *
     * @param view 根视图
     */
    private void initViews(View view) {
        // Must run before bindClickListeners, since every layout field stays null until it is
        // looked up here.
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.me_other_setting);
        topBar.getLeftView().setOnClickListener(this::onBackClick);
        notifyLayout = view.findViewById(R.id.notify_layout);
        loginOutLayout = view.findViewById(R.id.loginout_layout);
        accountLayout = view.findViewById(R.id.account_layout);
        addressManageLayout = view.findViewById(R.id.ll_address_manage);
        // Account, notify, logout and address rows are shown only for a logged-in user. The config
        // checks further down run later, so they can hide these rows again.
        if (BaseLingJiFragment.isLogin()) {
            accountLayout.setVisibility(View.VISIBLE);
            notifyLayout.setVisibility(View.VISIBLE);
            loginOutLayout.setVisibility(View.VISIBLE);
            addressManageLayout.setVisibility(View.VISIBLE);
        }
        cacheLayout = view.findViewById(R.id.cache_layout);
        teenLayout = view.findViewById(R.id.teen_layout);
        uploadLogLayout = view.findViewById(R.id.upload_log_layout);
        aboutLayout = view.findViewById(R.id.about_layout);
        ydkLayout = view.findViewById(R.id.ydk_layout);
        overlayLayout = view.findViewById(R.id.overlay_layout);
        autoStartLayout = view.findViewById(R.id.auto_start_layout);
        tvAboutUs = view.findViewById(R.id.tv_about_us);

        callForegroundSwitch = view.findViewById(R.id.toggle_call_foreground);
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not fire onCallForegroundChanged or restart the call service.
        callForegroundSwitch.setChecked(LoginStore.getCallQuickEnabled());
        callForegroundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCallForegroundChanged(isChecked);
            }
        });

        // Each hide rule below runs after the visibility set above, so hiding always wins. For
        // example, a logged-in user in simplified mode gets notify set VISIBLE and then GONE.
        if (ConfigHolder.getConfig().isHideOptionalItems()) {
            ydkLayout.setVisibility(View.GONE);
            accountLayout.setVisibility(View.GONE);
            teenLayout.setVisibility(View.GONE);
        }
        // A verified user never sees the ydk row, whatever the config says.
        if (LoginStore.getVerified()) {
            ydkLayout.setVisibility(View.GONE);
        }
        // Overlay and auto-start rows are revealed only for teachers. Simplified mode further down
        // still hides them.
        if (LoginStore.getTeacher()) {
            overlayLayout.setVisibility(View.VISIBLE);
            autoStartLayout.setVisibility(View.VISIBLE);
        }
        // System items mode hides notify, teen mode and about. It can overlap with the
        // optional-items rule, which also hides teen mode.
        if (ConfigHolder.getConfig().isHideSystemItems()) {
            notifyLayout.setVisibility(View.GONE);
            teenLayout.setVisibility(View.GONE);
            aboutLayout.setVisibility(View.GONE);
        }

        // Simplified mode hides five rows and swaps the about label for the about-us string.
        if (ConfigHolder.getConfig().isSimplifiedMode()) {
            notifyLayout.setVisibility(View.GONE);
            addressManageLayout.setVisibility(View.GONE);
            autoStartLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            ydkLayout.setVisibility(View.GONE);
            tvAboutUs.setText(this.getResources().getString(R.string.me_other_about_us));
        }
        cacheText = view.findViewById(R.id.cache_tv);
    }

    private void onNotifyClick(View view) {
        openRemindSettings();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_setting;
    }

    @Override
    public void onBindView(View rootView) {
        initViews(rootView);
        // Listeners are bound only after initViews has filled the fields; calling this first would
        // dereference null layouts.
        bindClickListeners();
        // Resolved last, after the listeners exist; handlers that use homeService only run on
        // later user input, by which time it is set.
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
    }

    @Override
    public void onLoadData() {

    }
}
