/*
 * A dialog of debug tools: app and device info, a fragment hierarchy viewer, a network monitor, a
 * config dialog, a logout request, a channel override, calls to a typed user id, a live page, and
 * routing of a typed link. onBindView looks up the views that bindListeners then wires, so it has
 * to run first or the click setup dereferences null fields. The fragment tree is built
 * recursively: collectActivityFragments and collectChildFragments call addFragmentRecord, which
 * calls collectChildFragments again for each fragment. The popupDialog, appInfoDialog and dialog
 * fields keep the last opened sub-dialog so that a second tap does not stack another one while it
 * is showing.
 */
package com.lanvovo.dashi.home.popup;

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
import com.lanvovo.dashi.home.core.HomeRequestApi;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.service.call.CallNavigator;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.common.EventTracker;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpHeaderUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder;
import com.talvavan.lingjidashi.base.lib.utils.SchedulerUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.AppInfoDialog;
import com.lxj.xpopup.XPopup;

import github.leavesc.monitor.ui.MonitorActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.debug.DebugFragmentRecord;
import me.yokeyword.fragmentation.debug.DebugHierarchyViewContainer;

import oms.mmc.util.DeviceUtils;
import oms.mmc.util.VersionUtils;
import oms.mmc.channel.ChannelUtils;

/**
 * 调试功能列表弹窗
 */
public class TestListDialog extends BaseDialog {

    /**
     * Passed as the tag argument of the logout request in requestLogout.
     */
    private static final String TAG = "TestListDialog";
    private AppInfoDialog appInfoDialog;
    private TextView setInfoView, setNewView, setChannelView, appInfoView, fragmentInfoView,netInfoView;
    /**
     * Kept after this list dialog is dismissed so showPopupDialog can tell whether a config dialog
     * is still open.
     */
    TestConfigDialog popupDialog;

    private TextView chatCallView;


    private TextView callUserView;
    private EditText callUserIdInput;

    /**
     * Set from the constructor's context, which must be an Activity or the cast throws
     * ClassCastException.
     */
    private Activity activity;

    private EditText linkInput;

    /**
     * Holds the last link text typed while logged out; it is only forwarded when non-empty.
     */
    private String linkUrl = "";

    private TextView applyLiveView;

    public TestListDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        activity = (Activity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_test_list;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        appInfoView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                showAppInfo();
            }
        });
        fragmentInfoView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                showFragmentTree();
            }
        });
        netInfoView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {

                activity.startActivity(new Intent(activity, MonitorActivity.class));
            }
        });

        setInfoView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                showPopupDialog();
            }
        });
        setNewView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                requestLogout();
            }
        });
        // Read once when listeners are bound, so the list title shows this value even after a new
        // channel is saved in the same dialog.
        String channel = HttpHeaderUtils.getUserIdentifier(getHostContext());
        setChannelView.setText("设置渠道");
        setChannelView.setOnClickListener(new LoginClickListener() {
            // The chosen index is ignored; only the item text is stored as the channel.
            private void onChannelChosen(int i, String s) {
                saveChannel(s);
            }

            @Override
            public void onDelayedClick(View view) {
                // Opens a centered list of the fixed channel keys, titled with the value read
                // above.
                new XPopup.Builder(getHostContext())
                        .asCenterList("当前渠道:" + channel, getChannelNames(),
                                (i, s) -> onChannelChosen(i, s))
                        .show();
            }
        });
        chatCallView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                startChatCall();
            }
        });
        callUserView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                startUserCall();
            }
        });
        applyLiveView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                LiveRouter.openLiveTarotUrl();
            }
        });

        // Fires on the keyboard search action or on a search key press; event is null for IME
        // actions, hence the null check.
        linkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {

                    // Logged-in users get a call started with the raw text; otherwise the text is
                    // routed through the home service.
                    if (AppConfig.getInstance().isLoggedIn()) {
                        AppConfig.getInstance().getCallService().startCall(getHostContext(), linkInput.getText().toString());
                    } else {
                        HomeService service = (HomeService) RouterNavigator.navigateTo("/homes/main");
                        linkUrl = linkInput.getText().toString();
                        if (service != null && !linkUrl.isEmpty()) {
                            service.routerUrl(linkUrl);
                        }
                    }
                    // Returning true consumes the action; false leaves other editor actions to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // The dialog closes on back press and on a tap outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        appInfoView = view.findViewById(R.id.app_info);
        fragmentInfoView = view.findViewById(R.id.fragment_info);
        netInfoView = view.findViewById(R.id.net_info);
        setInfoView = view.findViewById(R.id.set_info);
        setNewView = view.findViewById(R.id.set_new);
        setChannelView = view.findViewById(R.id.set_channel);

        chatCallView = view.findViewById(R.id.chat_call);
        callUserView = view.findViewById(R.id.call_user);
        callUserIdInput = view.findViewById(R.id.call_user_id);
        applyLiveView = view.findViewById(R.id.apply_live);
        linkInput = view.findViewById(R.id.link);

    }

    /**
     * Plain string concatenation, so the result is a String and any spans on str are dropped.
     */
    private CharSequence concatSuffix(CharSequence str, String suffix) {
        return str + suffix;
    }

    /**
     * Dismisses this list first, then opens a new config dialog only if the previous one is not
     * still showing.
     */
    private void showPopupDialog() {
        dismiss();
        if (popupDialog != null && popupDialog.isShowing()) {
            return;
        }

        popupDialog = new TestConfigDialog(getHostContext(), getLifecycleOwner());
        popupDialog.show();
    }


    /**
     * Clears the stored home dialog time, then sends the request on the IO scheduler, bound to the
     * lifecycle owner so the callbacks stop with it.
     */
    private void requestLogout() {
        dismiss();
        AppPrefs.setHomeNewActivityDialogTime(0L);
        HomeRequestApi.resetDefaultAvatar(getHostContext(),
                TAG)
                .compose(SchedulerUtils.getIoScheduler())
                .as(RxTimingUtils.bindLifecycle(getLifecycleOwner())).
                subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel httpModel) throws Exception {
                        // Only a successful response runs the local logout steps; other responses
                        // do nothing and a thrown error shows the generic error.
                        if (BaseClient.isSuccess(httpModel)) {

                            ToastUtils.showMessage(getHostContext(), httpModel.getMsg());
                            // Order of steps on success: mark logged out, track the event, force
                            // logout through the mine service, invalidate the token, then tell the
                            // home service; each service call is skipped when routing returns
                            // null.
                            UserSession.setLoggedOut(true);
                            EventTracker.trackEvent("set_log_out", "设置_退出登录");
                            MineService mineService = (MineService) RouterNavigator.navigateTo("/mines/main");
                            if (mineService != null) {
                                mineService.forceLogout(getHostContext(), "tag",
                                        true);
                            }
                            HomeService homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
                            UserSession.setTokenValid(false);
                            if (homeService != null) {
                                homeService.callService(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseClient.showError();
                    }
                });
    }

    /**
     * The toast tells the user to reopen the app, because nothing here applies the stored channel
     * to the running session.
     */
    private void saveChannel(String channel) {
        AppPrefs.setAppChannel(channel);
        ToastUtils.showToast(getHostContext(),"设置成功，请重新打开app");
    }

    /**
     * Returns a new array of the twelve keys on each call, in the order shown in the list.
     */
    private String[] getChannelNames() {
        String[] keys = {
                "lingji_360",
                "lingji_baidu",
                "lingji_baiducpa",
                "lingji_huawei",
                "lingji_lianxiang",
                "lingji_meizu",
                "lingji_oppo",
                "lingji_qq",
                "lingji_teacher",
                "lingji_tzqs",
                "lingji_vivo",
                "lingji_xiaomi"
        };

        return keys;
    }

    /**
     * 布局树
     */
    private List<DebugFragmentRecord> collectActivityFragments() {
        // Returns null rather than an empty list when the activity has no active fragments; that
        // null is what bindFragmentRecords then receives.
        List<DebugFragmentRecord> records = new ArrayList<>();
        List<Fragment> fragments = FragmentationMagician.getActiveFragments(((FragmentActivity) getHostContext()).getSupportFragmentManager());
        if (fragments == null || fragments.size() < 1) return null;
        for (Fragment f : fragments) {
            addFragmentRecord(records, f);
        }
        return records;
    }

    /**
     * Same null-on-empty rule as the activity version; the records feed one node's child list.
     */
    private List<DebugFragmentRecord> collectChildFragments(Fragment parentFragment) {
        List<DebugFragmentRecord> records = new ArrayList<>();
        List<Fragment> fragments = FragmentationMagician.getActiveFragments(parentFragment.getChildFragmentManager());
        if (fragments == null || fragments.size() < 1) return null;

        // Children are walked from last to first, so child records come out in reverse of the
        // active-fragment order, while the top level keeps forward order.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            addFragmentRecord(records, f);
        }
        return records;
    }

    private AlertDialog dialog;

    /**
     * Only one tree dialog at a time; a new one is built from a fresh snapshot of the fragments
     * each time.
     */
    private void showFragmentTree() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        DebugHierarchyViewContainer container = new DebugHierarchyViewContainer(getHostContext());
        container.bindFragmentRecords(collectActivityFragments());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The positive button uses the cancel label with no listener, so it only closes the
        // dialog.
        dialog = new AlertDialog.Builder(getHostContext())
                .setView(container)
                .setPositiveButton(android.R.string.cancel, null)
                .setCancelable(true)
                .create();
        dialog.show();
    }

    /**
     * Routes to the chat call page with the typed id under the extra_id key, or shows a toast if
     * the field is empty.
     */
    private void startChatCall() {
        String userId = callUserIdInput.getText().toString();
        if (TextUtils.isEmpty(userId))
            ToastUtils.showToast(getContext(), "请输入用户id");
        else {
            Bundle bundle = new Bundle();
            bundle.putString("extra_id", userId);
            RouterNavigator.navigateWithBundle("/call/chat_call",
                    bundle);
        }
    }

    /**
     * Shares the id field with startChatCall but goes through CallNavigator, which needs the host
     * context to be a FragmentActivity.
     */
    private void startUserCall() {
        String userId = callUserIdInput.getText().toString();
        if (TextUtils.isEmpty(userId))
            ToastUtils.showToast(getContext(), "请输入用户id");
        else {
            CallNavigator.startCallPageChecked((FragmentActivity) getHostContext(), userId);
        }
    }

    /**
     * Builds seven label lines joined by newlines, with no trailing newline, and shows them in a
     * new info dialog unless one is already open.
     */
    private void showAppInfo() {
        if (appInfoDialog != null && appInfoDialog.isShowing()) {
            return;
        }
        appInfoDialog = new AppInfoDialog(getHostContext(), getLifecycleOwner());

        String pkgStr = "包名:" + getContext().getPackageName();

        String verStr = "版本(字符串):" + VersionUtils.getVersionName(getHostContext());

        String verCodeStr = "版本号(数值):" + VersionUtils.getVersionCode(getHostContext());

        String channelStr = "渠道:" + ChannelUtils.getChannel(getHostContext());

        String deviceNoStr = "设备号:" + DeviceUtils.getDeviceNo(getHostContext());

        String userIdStr = "用户id:" + UserSession.getUserId();

        String gTokenStr = "个推Token:" + AppConfig.getInstance().getToken();

        SpanStringBuilder stringBuilder = new SpanStringBuilder();
        stringBuilder.append(pkgStr);
        stringBuilder.append("\n");
        stringBuilder.append(verStr);
        stringBuilder.append("\n");
        stringBuilder.append(verCodeStr);
        stringBuilder.append("\n");
        stringBuilder.append(channelStr);
        stringBuilder.append("\n");
        stringBuilder.append(deviceNoStr);
        stringBuilder.append("\n");
        stringBuilder.append(userIdStr);
        stringBuilder.append("\n");
        stringBuilder.append(gTokenStr);

        appInfoDialog.setInfo(stringBuilder);
        appInfoDialog.show();
    }



    @Override
    protected int[] getDialogSize(int parentWidth, int parentHeight) {
        // Width is 70% of the parent, truncated to an int: a parent 1080 px wide gives 756 px;
        // height wraps the content.
        return new int[]{(int) (parentWidth * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    /**
     * Adds one record for f, with its name marked " *" when it is not in its manager's back stack
     * and " ☀" when it is a visible ISupportFragment, then recurses into its children.
     */
    private void addFragmentRecord(List<DebugFragmentRecord> records, Fragment f) {
        if (f == null) return;
        int backCount = f.getFragmentManager().getBackStackEntryCount();
        CharSequence className = f.getClass().getSimpleName();

        // 不在回退栈中的Fragment名称后追加 *
        if (backCount == 0) {
            className = concatSuffix(className, " " + "*");
        } else {
            // Scans the back stack for an entry named after f's tag; the star is added only when
            // the scan reaches the last entry without a match.
            for (int i = 0; i < backCount; i++) {
                FragmentManager.BackStackEntry backStackEntryAt = f.getFragmentManager().getBackStackEntryAt(i);

                // Matches when both names are equal or both are null. Example with entries A, B,
                // C: tag "D" fails at i=0, 1 and 2, and i=2 is last, so the star is added; tag "B"
                // breaks at i=1 with no star.
                if ((backStackEntryAt.getName() != null
                        && backStackEntryAt.getName().equals(f.getTag()))
                        || (backStackEntryAt.getName() == null && f.getTag() == null)) {
                    break;
                }

                if (i == backCount - 1) { // 最后一个
                    className = concatSuffix(className, " " + "*");
                }
            }
        }

        if (f instanceof me.yokeyword.fragmentation.ISupportFragment
                && ((me.yokeyword.fragmentation.ISupportFragment) f).isSupportVisible()) {
            className = concatSuffix(className, " " + "☀");
        }
        // The child list is null when f has no active child fragments, which ends the recursion at
        // that node.
        records.add(new DebugFragmentRecord(className, collectChildFragments(f)));
    }



}
