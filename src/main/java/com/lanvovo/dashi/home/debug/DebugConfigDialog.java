/*
 * Shows a dialog of debug switches and reset buttons. Each switch is set from the stored setting
 * before its listener is attached, so those first setChecked calls run no handler; later user
 * changes write through DashiBaseSettings. onBindView looks up the views into fields and
 * initDialog reads those fields, so binding has to happen first or initDialog meets null fields.
 */
package com.lanvovo.dashi.home.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.manager.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.evtelin.analytics.debug.config.PointDebugConfig;
import com.evtelin.analytics.debug.floating.PointFloatWindow;

public class DebugConfigDialog extends BaseDialog {


    /**
     * Passed to forceLogout as the caller tag.
     */
    private static final String TAG = "TestConfigDialog";
    private Switch debugUrl;
    private Switch enableLog;
    private Switch enableMaidian;
    private TextView notifyDay;
    private TextView notifyOperate;
    private TextView marketOperate;
    private TextView marketAddOperate;

    public DebugConfigDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_test_config_list;
    }

    @Override
    public void initDialog() {
        super.initDialog();
        debugUrl.setChecked(AppConfig.getInstance().isTestEnabled());
        debugUrl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DashiBaseSettings.setAppTestEnabled(isChecked);
                // Stored welcome ad data is emptied on every toggle, in either direction.
                DashiBaseSettings.setWelcomeAdData("");
                dismiss();
                ToastUtils2.showToast(getActivity(), "请杀掉应用重新登录");
                // The service is looked up by route at click time; a null result means nothing is
                // registered under that path, and then only the visitor-mode flag is reset instead
                // of a full logout.
                MineService mineService = ( MineService) ServiceRouter.getService("/mines/main");
                if (mineService != null) {
                    mineService.forceLogout(getActivity(), TAG, false);
                } else {
                    LoginStore.setVisitorMode(false);
                }
                // Finishing the stacked activities and then calling System.exit(0) ends the
                // process, so the app has to be launched again before anything else runs.
                ActivityStackManager.getInstance().finishAllActivity();
                System.exit(0);
            }
        });

        enableLog.setChecked(AppConfig.getInstance().isShowLog());
        enableLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DashiBaseSettings.setAppShowLog(isChecked);
            }
        });

        // The persisted state is read back here; turning the switch on may be refused by
        // setDebugUrlEnabled, which then flips it back off.
        enableMaidian.setChecked(DashiBaseSettings.isAppMaidianDialog());
        enableMaidian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDebugUrlEnabled(isChecked);

            }
        });

        // Each of these buttons clears one stored value and confirms with a toast; the last one
        // decrements the guide version by one rather than clearing anything.
        notifyDay.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                DashiBaseSettings.clearNotifyDay();
                ToastUtils2.showSuccessToast(getActivity(), "清除成功");
            }
        });

        notifyOperate.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                DashiBaseSettings.clearNotifyOperate();
                ToastUtils2.showSuccessToast(getActivity(), "清除成功");
            }
        });

        marketOperate.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                DashiBaseSettings.clearGuideMarketData();
                ToastUtils2.showSuccessToast(getActivity(), "清除成功");
            }
        });

        marketAddOperate.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                DashiBaseSettings.decrementGuideVersion();
                ToastUtils2.showSuccessToast(getActivity(), "版本号-1成功");
            }
        });
    }


    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Back press and touches outside both close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        debugUrl = view.findViewById(R.id.debug_url);
        enableLog = view.findViewById(R.id.enable_log);
        enableMaidian = view.findViewById(R.id.enable_maidian);
        notifyDay = view.findViewById(R.id.notify_day);
        notifyOperate = view.findViewById(R.id.notify_operate);
        marketOperate = view.findViewById(R.id.market_operate);
        marketAddOperate = view.findViewById(R.id.marketadd_operate);
    }


    /**
     * 开关埋点悬浮窗，开启时需要悬浮窗权限
     */
    private void setDebugUrlEnabled(boolean enable) {
        if (enable) {
            // Only API 23 and up has a runtime overlay permission to check; on older versions the
            // flag is enabled directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    // Unchecking the switch changes its state, so the listener runs again with
                    // false and takes the else branch below: the flag is stored as false and the
                    // float window is dismissed, all before the toast and the settings screen.
                    enableMaidian.setChecked(false);
                    ToastUtils2.showToast(getActivity(), "请开启允许悬浮窗权限");
                    // Opens the system overlay permission page for this package; the switch stays
                    // off, so the user has to turn it on again after granting.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                    getActivity().startActivity(intent);
                } else {
                    DashiBaseSettings.setAppMaidianDialog(true);
                    // The stored value is read back and passed on, so PointDebugConfig matches
                    // what DashiBaseSettings holds.
                    PointDebugConfig.getInstance()
                            .setDebugDialogEnabled(DashiBaseSettings.isAppMaidianDialog());
                }
            } else {
                DashiBaseSettings.setAppMaidianDialog(true);
                PointDebugConfig.getInstance()
                        .setDebugDialogEnabled(DashiBaseSettings.isAppMaidianDialog());
            }
        } else {
            DashiBaseSettings.setAppMaidianDialog(enable);
            PointDebugConfig.getInstance()
                    .setDebugDialogEnabled(DashiBaseSettings.isAppMaidianDialog());
            // Turning off also calls dismiss on the floating point window.
            PointFloatWindow.getInstance().dismiss();
        }
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is 70% of the screen, truncated, e.g. 1080 px gives 756; the height value is
        // passed through as given.
        return new int[]{(int) (screenWidth * 0.7), -2};
    }
}
