/*
 * Builds a debug menu dialog whose rows each open a tool: app details, a tree of active fragments,
 * a network monitor screen, a settings dialog, a channel picker, a logout request, chat-call and
 * direct-call launchers, the live page and a link box. onBindView looks up every row from
 * home_test_list, and onLoadData then attaches a listener to each, so binding must happen first.
 * collectFragments and getChildFragmentTree call each other to build the fragment tree.
 * Sub-dialogs are kept in fields so that tapping again while one is showing does nothing.
 */
package com.lanvovo.dashi.home.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentationMagician;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;
import com.lxj.xpopup.XPopup;

import github.leavesc.monitor.ui.MonitorActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.debug.DebugFragmentRecord;
import me.yokeyword.fragmentation.debug.DebugHierarchyViewContainer;

import oms.mmc.util.StringUtils;
import oms.mmc.util.PackageUtils;
import oms.mmc.analytics.AnalyticsHelper;

public class TestListDialog extends BaseDialog {
    private static final String TAG = "TestListDialog";
    private TextView appInfoView;
    private TextView fragmentInfoView;
    private TextView netInfoView;
    private TextView settingInfoView;
    private TextView setNewView;

    private TextView setChannelView;

    private TextView chatCallView;

    private TextView callUserView;

    private TextView applyLiveView;
    private EditText callUserIdInput;

    private EditText linkInput;
    /**
     * Set from the constructor's context and used to start the monitor screen.
     */
    private Activity activity;

    /**
     * Kept so showAppInfo can skip creating a second copy while this one is on screen.
     */
    private ConfirmSingleDialog appInfoDialog;
    /**
     * Holds the fragment hierarchy dialog despite its name; showFragmentHierarchy checks it to
     * avoid opening it twice.
     */
    private AlertDialog channelDialog;

    DebugConfigDialog settingDialog;

    /**
     * Written only when the link box is used while logged out; starts as an empty string.
     */
    private String pendingUrl = "";

    public TestListDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        // The context must be an Activity, or this cast throws ClassCastException when the dialog
        // is built.
        activity = (Activity) context;
    }

    private CharSequence appendSuffix(CharSequence s, String suffix) {
        // Concatenation turns the result into a plain String, so any spans on the input are
        // dropped.
        return s + suffix;
    }

    //显示设置页面
    private void showSettingDialog() {
        // This menu is closed before the settings dialog opens, so only one of the two is visible
        // at a time.
        dismiss();
        // Returns early when a settings dialog made by an earlier tap is still showing, instead of
        // stacking another.
        if (settingDialog != null && settingDialog.isShowing()) {
            return;
        }
        settingDialog = new DebugConfigDialog(getActivity(), getLifecycleOwner());
        settingDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_test_list;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Every listener below reads fields assigned in onBindView, so these calls would fail with
        // a null view if onBindView had not run yet.
        appInfoView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                showAppInfo();
            }
        });
        fragmentInfoView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                showFragmentHierarchy();
            }
        });
        netInfoView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                activity.startActivity(new Intent(activity, MonitorActivity.class));
            }
        });
        settingInfoView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                showSettingDialog();
            }
        });
        setNewView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                logout();
            }
        });
        // Read once when the listeners are set up, so the list title keeps showing this value even
        // after saveChannel stores a new one.
        String channel = HttpRequestHeaders.getChannelCode(getActivity());// 当前渠道
        setChannelView.setText("设置渠道");
        setChannelView.setOnClickListener(new LoginGuardClickListener() {

            @Override
            public void doClick(View view) {
                // Shows the fixed names from getChannels in a centered list; the tapped entry's
                // text is passed to saveChannel.
                new XPopup.Builder(getActivity())
                        .asCenterList("当前渠道:" + channel, getChannels(),
                                this::onChannelSelected).show();
            }

            private void onChannelSelected(int position, String text) {
                saveChannel(text);
            }
        });

        chatCallView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                startChatCall();
            }
        });

        callUserView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                callUser();
            }
        });

        applyLiveView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                LiveRouter.openMyLive();
            }
        });

        linkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on a hardware search key; event is null
                // for most keyboard actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // When logged in, the raw text is passed to openUserProfile; otherwise it is
                    // kept in pendingUrl and routed as a URL.
                    if (ConfigHolder.getInstance()
                            .isLogin()) {
                        ConfigHolder.getInstance()
                                .getNavigator()
                                .openUserProfile(getActivity(), linkInput.getText()
                                        .toString());
                    }else{
                        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
                        pendingUrl = linkInput.getText()
                                .toString();
                        // Routing is skipped when the home service is not found or the box is
                        // empty.
                        if(homeService != null && !pendingUrl.isEmpty()){
                            homeService.routerUrl(pendingUrl);
                        }
                    }
                    // Returning true consumes the search action so it is not handled again; any
                    // other action returns false and keeps its default behaviour.
                    return true;
                }
                return false;
            }
        });
    }

    private void saveChannel(String channel) {
        // The channel is only stored here, and the toast asks the user to reopen the app before it
        // takes effect.
        DashiBaseSettings.setAppChannel(channel);
        ToastUtils2.showLongToast(getActivity(), "设置成功，请重新打开app");
    }

    private void logout() {
        // The menu closes right away and the new-activity dialog time is reset to 0, both before
        // the request is sent.
        dismiss();
        DashiBaseSettings.setShowNewActivityDialogTime(0);
        HomeApiClient.setDefaultAvatar(getActivity(), TAG)
                .provider(ProviderFactory.create())
                .compose(LifecycleTransformers.<HttpModel>bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel httpModel) throws Exception {
                        // Only a successful response logs the user out; any other response is
                        // ignored without a message.
                        if (BaseClient.isSuccess(httpModel)) {
                            ToastUtils2.showToast(getActivity(), httpModel.getMsg());
                            // Order on success: show the server message, set the
                            // kill-all-activities flag, record the event, force logout through the
                            // mine service, then turn off quick calls and pass false to
                            // callService.
                            LoginStore.setKillAllActivity(true);
                            StatisticsHelper.onEvent("set_log_out", "设置_退出登录");
                            MineService mineService = (MineService) NavigationHelper.getService("/mines/main");
                            if (mineService != null) {
                                mineService.forceLogout(getActivity(), "tag", true);
                            }

                            HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
                            LoginStore.setCallQuickEnabled(false);
                            if (homeService != null) {
                                homeService.callService(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request error shows the shared network error instead of changing
                        // login state.
                        BaseClient.showNetError();
                    }
                });
    }

    private List<DebugFragmentRecord> getFragmentTree() {
        List<DebugFragmentRecord> records = new ArrayList<>();
        // The activity must be a FragmentActivity for this cast; top-level fragments are visited
        // in the order the list returns them.
        List<Fragment> activeFragments = FragmentationMagician.getActiveFragments(((FragmentActivity) getActivity()).getSupportFragmentManager());
        // An empty or missing list gives null rather than an empty list, and the result goes
        // straight to bindFragmentRecords.
        if (activeFragments == null || activeFragments.size() < 1) {
            return null;
        } else {
            for (Fragment fragment : activeFragments) {
                collectFragments(records, fragment);
            }
        }
        return records;
    }

    private void collectFragments(List<DebugFragmentRecord> records, Fragment fragment) {
        if (fragment != null) {
            // A fragment is marked " *" when its tag matches no back stack entry name; two nulls
            // count as a match.
            int backStackEntryCount = fragment.getFragmentManager().getBackStackEntryCount();
            CharSequence fragmentName = fragment.getClass().getSimpleName();
            // With an empty back stack no fragment can match, so the mark is added without
            // looping.
            if (backStackEntryCount == 0) {
                // Add a mark if the fragment has no entry in BackStack
                fragmentName = appendSuffix(fragmentName, " *");
            } else {
                for (int i = 0; i < backStackEntryCount; i++) {
                    FragmentManager.BackStackEntry backStackEntryAt = fragment.getFragmentManager().getBackStackEntryAt(i);
                    // Example: three entries named A, C and D and a fragment tagged B; nothing
                    // matches, so at i equal to 2 the mark is added. If the entry at 0 were named
                    // B, the loop would break and no mark would be added.
                    if ((backStackEntryAt.getName() != null && backStackEntryAt.getName().equals(fragment.getTag()))
                            || (backStackEntryAt.getName() == null && fragment.getTag() == null)) {
                        // Find!
                        break;
                    }
                    // This check runs only after the match test fails on the last entry, so the
                    // mark is added at most once.
                    if (i == backStackEntryCount - 1) {
                        // NOT Find!
                        fragmentName = appendSuffix(fragmentName, " *");
                    }
                }
            }
            // A fragment showing as visible gets a sun mark after any back stack mark, e.g.
            // "HomeFragment * ☀".
            if (fragment instanceof ISupportFragment && ((ISupportFragment) fragment).isSupportVisible()) {
                // Add a mark if the fragment is currently visible
                fragmentName = appendSuffix(fragmentName, " \u2600");
            }
            // Children are collected first through getChildFragmentTree, which calls back into
            // collectFragments, so every nesting level is walked before this record is added.
            records.add(new DebugFragmentRecord(fragmentName, getChildFragmentTree(fragment)));
        }
    }

    private List<DebugFragmentRecord> getChildFragmentTree(Fragment fragment) {
        List<DebugFragmentRecord> records = new ArrayList<>();
        List<Fragment> activeFragments = FragmentationMagician.getActiveFragments(fragment.getChildFragmentManager());
        // Like getFragmentTree, a fragment with no active children gets null children instead of
        // an empty list.
        if (activeFragments == null || activeFragments.size() < 1) {
            return null;
        } else {
            // Children are visited from last to first, the reverse of the order used for top-level
            // fragments.
            for (int i = activeFragments.size() - 1; i >= 0; i--) {
                collectFragments(records, activeFragments.get(i));
            }
        }
        return records;
    }

    private String[] getChannels() {
        return new String[]{"lingji_360", "lingji_baidu", "lingji_baiducpa", "lingji_huawei", "lingji_lianxiang", "lingji_meizu", "lingji_oppo", "lingji_qq", "lingji_teacher", "lingji_tzqs", "lingji_vivo", "lingji_xiaomi"};
    }

    private void showFragmentHierarchy() {
        // Does nothing while an earlier hierarchy dialog is still showing.
        if (channelDialog != null && channelDialog.isShowing()) {
            return;
        }
        DebugHierarchyViewContainer container = new DebugHierarchyViewContainer(getActivity());
        // The tree is built again on each opening, so it reflects the fragments active at that
        // moment.
        container.bindFragmentRecords(getFragmentTree());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The only button uses the system cancel label and a null listener, so it just closes the
        // dialog.
        channelDialog = new AlertDialog.Builder(getActivity())
                .setView(container)
                .setPositiveButton(android.R.string.cancel, null)
                .setCancelable(true)
                .create();
        channelDialog.show();
    }

    //跳转聊天连线页面
    private void startChatCall() {
        String userId = callUserIdInput.getText().toString();
        // An empty id shows a prompt and stops before any navigation.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils2.showLongToast(getContext(), "请输入用户id");
            return;
        }

        Bundle bundle = new Bundle();
        // The id goes to the chat call route under the key "extra_id".
        bundle.putString("extra_id", userId);
        NavigationHelper.navigateWithBundle("/call/chat_call", bundle);
    }

    //直接呼叫用户
    private void callUser() {
        String userId = callUserIdInput.getText().toString();
        // Uses the same id box and empty check as startChatCall, but starts the call directly
        // instead of going through a route.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils2.showLongToast(getContext(), "请输入用户id");
            return;
        }

        // The activity is cast to FragmentActivity, which CallRouter.startCall takes.
        CallRouter.startCall((FragmentActivity) getActivity(), userId);
    }

    private void showAppInfo() {
        // The content is rebuilt on each opening; a tap while the previous dialog is showing is
        // ignored.
        if (appInfoDialog != null && appInfoDialog.isShowing()) {
            return;
        }
        appInfoDialog = new ConfirmSingleDialog(getActivity(), getLifecycleOwner());
        String packageName = "包名:" + getContext().getPackageName();
        String appInfoVersion = "版本(字符串):" + PackageUtils.getVersionName(getActivity());
        String appInfoVersionCode = "版本号(数值):" + PackageUtils.getVersionCode(getActivity());
        String channel = "渠道:" + AnalyticsHelper.getChannel(getActivity());
        String deviceCode = "设备号:" + StringUtils.getDeviceCode(getActivity());
        String userId = "用户id:" + LoginStore.getUid();
        String token = "个推Token:" + ConfigHolder.getInstance()
                .getPushToken();

        // The seven labelled values are joined with newlines, with no newline after the last (push
        // token) line.
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.append(packageName);
        builder.append("\n");
        builder.append(appInfoVersion);
        builder.append("\n");
        builder.append(appInfoVersionCode);
        builder.append("\n");
        builder.append(channel);
        builder.append("\n");
        builder.append(deviceCode);
        builder.append("\n");
        builder.append(userId);
        builder.append("\n");
        builder.append(token);

        appInfoDialog.setContent(builder);
        appInfoDialog.show();
    }

    @Override
    public void onBindView(@NonNull View view) {
        super.onBindView(view);
        // The menu can be closed with back or by tapping outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        appInfoView = view.findViewById(R.id.app_info);
        fragmentInfoView = view.findViewById(R.id.fragment_info);
        netInfoView = view.findViewById(R.id.net_info);
        settingInfoView = view.findViewById(R.id.set_info);
        setNewView = view.findViewById(R.id.set_new);
        setChannelView = view.findViewById(R.id.set_channel);
        chatCallView = view.findViewById(R.id.chat_call);
        callUserView = view.findViewById(R.id.call_user);
        callUserIdInput = view.findViewById(R.id.call_user_id);
        applyLiveView = view.findViewById(R.id.apply_live);
        // Every view field used in onLoadData is assigned here.
        linkInput = view.findViewById(R.id.link);
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is 70% of the screen, truncated to an int, so a 1080 pixel screen gives 756, while
        // the height wraps the content.
        return new int[]{(int) (screenWidth * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
