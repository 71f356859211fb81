/*
 * Debug settings dialog whose three switches and four buttons each act on AppPrefs directly.
 * initData uses the views that onBindView looks up, so onBindView has to run first. Turning the
 * test-URL switch either way clears a browse-task value, logs the user out and ends the process.
 * Turning event tracking on needs the overlay permission on Android 6.0 and later, and switching
 * it off also closes the floating debug window.
 */
package com.lanvovo.dashi.home.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.jalravia.analytics.debug.manager.StatisticsManager;
import com.jalravia.analytics.debug.window.DebugFloatWindow;

/**
 * @description :测试提示框
 */

public class TestConfigDialog extends BaseDialog {
    /**
     * Tappable rows, looked up in onBindView.
     */
    private TextView notifyOperateView;
    private TextView notifyDayView;
    private TextView marketOperateView;
    private TextView marketAddView;

    public TestConfigDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    /**
     * Null until onBindView assigns them.
     */
    private Switch logSwitch;
    private Switch debugUrlSwitch;
    private Switch maidianSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.home_test_config_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The checkbox starts from the same AppPrefs value that the toggle writes.
        debugUrlSwitch.setChecked(AppPrefs.isAppTestUrl());
        // Each switch is set from its stored value before its listener is attached, so restoring
        // the state does not run the listener.
        debugUrlSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both on and off go through the full logout and exit below.
                AppPrefs.setAppTestUrl(b);
                AppPrefs.setDiscoveryBrowseTask("");
                dismiss();
                ToastUtils.show(getHostContext(), "请杀掉应用重新登录");
                // If the router gives no service, only the local logged-in flag is cleared.
                MineService service = (MineService) RouterNavigator.navigateTo("/mines/main");
                if (service != null) {
                    service.forceLogout(getHostContext(), TAG, false);
                } else {
                    UserSession.setLoggedIn(false);
                }
                // All activities are finished before the process exits, and nothing after
                // System.exit runs.
                ActivityStack.getInstance().finishAll();
                System.exit(0);
            }
        });
        logSwitch.setChecked(AppPrefs.isShowLog());
        logSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPrefs.setShowLog(b);
            }
        });
        maidianSwitch.setChecked(AppPrefs.isMaidianDialog());
        maidianSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleFloatingWindow(b);
            }
        });
        notifyDayView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                AppPrefs.clearNotifyDay();
                ToastUtils.showSuccess(getHostContext(), "清除成功");
            }
        });
        notifyOperateView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                AppPrefs.clearNotifyOperate();
                ToastUtils.showSuccess(getHostContext(), "清除成功");
            }
        });
        marketOperateView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                AppPrefs.clearGuideMarketData();
                ToastUtils.showSuccess(getHostContext(), "清除成功");
            }
        });
        marketAddView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                // Each tap lowers the stored guide version by one.
                AppPrefs.decrementGuideVersion();
                ToastUtils.showSuccess(getHostContext(), "版本号-1成功");
            }
        });
    }

    /**
     * Turning on goes through the permission check, while turning off goes straight to
     * setLogEnabled(false).
     */
    private void toggleFloatingWindow(boolean maidian) {
        if (maidian) {
            checkOverlayPermission();
        } else {
            setLogEnabled(maidian);
        }
    }

    private void checkOverlayPermission() {
        // Before Android 6.0 the overlay permission needs no runtime grant, so logging is enabled
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getHostContext())) {
                // Unchecking runs this switch's listener with false, which reaches
                // setLogEnabled(false) and clears the stored flag; after granting the permission
                // the user has to flip the switch again.
                maidianSwitch.setChecked(false);
                ToastUtils.show(getHostContext(), "请开启允许悬浮窗权限");
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getHostContext().getPackageName()));
                getHostContext().startActivity(intent);
            } else {
                setLogEnabled(true);
            }
        } else {
            setLogEnabled(true);
        }
    }

    private void setLogEnabled(boolean enable) {
        AppPrefs.setMaidianDialog(enable);
        // The manager is set from the stored value read back, so it follows AppPrefs.
        StatisticsManager.getInstance().setEnabled(AppPrefs.isMaidianDialog());
        // The window is only dismissed here; enabling does not show it.
        if (!enable) {
            DebugFloatWindow.getInstance().dismiss();
        }

    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // The dialog closes on back and on a tap outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        debugUrlSwitch = view.findViewById(R.id.debug_url);
        logSwitch = view.findViewById(R.id.enable_log);
        maidianSwitch = view.findViewById(R.id.enable_maidian);
        notifyDayView = view.findViewById(R.id.notify_day);
        notifyOperateView = view.findViewById(R.id.notify_operate);
        marketOperateView = view.findViewById(R.id.market_operate);
        marketAddView = view.findViewById(R.id.marketadd_operate);
    }

    @Override
    protected int[] getDialogSize(int width, int height) {
        // With a width of 1000 px the dialog is 700 px wide, and its height wraps its content.
        return new int[]{(int) (width * 0.7), WindowManager.LayoutParams.WRAP_CONTENT};
    }

    private static final String TAG = "TestConfigDialog";
}
