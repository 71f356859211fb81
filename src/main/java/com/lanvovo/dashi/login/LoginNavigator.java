/*
 * Static helpers that open login and profile screens by route path. The five open*Page methods
 * resolve a fragment through ARouter and hand it to FragmentNavigator to display inside the given
 * activity. startChangePhone, startBindPhone and startAvatarActivity instead pack extras into a
 * Bundle and navigate through NavigationHelper, so their key strings must match what the target
 * screens read. showWechatInfoDialog chooses between going straight to the avatar activity and
 * first offering a dialog that can also start WeChat login.
 */
package com.lanvovo.dashi.login;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.base.FragmentNavigator;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

public class LoginNavigator {

    /**
     * Private constructor keeps the class from being instantiated; every member is static.
     */
    private LoginNavigator() {
    }

    /**
     * 工作状态
     */
    public static void openWorkingStatusPage(BaseLingJiActivity activity) {
        // The cast assumes the route is registered to a BaseLingJiFragment subclass; any other
        // type returned by navigation() throws ClassCastException here. The same holds for the
        // other open*Page methods.
        FragmentNavigator.startFragment(activity,
                (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/working_status"
                ).navigation());
    }

    /**
     * 性别
     */
    public static void openSexPage(BaseLingJiActivity activity) {
        FragmentNavigator.startFragment(activity,
                (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/sex"
                ).navigation());
    }

    /**
     * 昵称
     */
    public static void openNicknamePage(BaseLingJiActivity activity) {
        FragmentNavigator.startFragment(activity,
                (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/nickname"
                ).navigation());
    }

    /**
     * 婚姻状态
     */
    public static void openMaritalStatusPage(BaseLingJiActivity activity) {
        FragmentNavigator.startFragment(activity,
                (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/marital_status"
                ).navigation());
    }

    /**
     * 头像
     */
    public static void openAvatarPage(BaseLingJiActivity activity) {
        FragmentNavigator.startFragment(activity,
                (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/avatar"
                ).navigation());
    }

    /**
     * The three source flags are never read here; they pass unchanged to startAvatarActivity on
     * both the logged-out path and the confirm path.
     */
    static void showWechatInfoDialog(FragmentActivity activity,
                                     boolean showFromLive,
                                     boolean showFromMe,
                                     boolean showFromChat) {
        // A null activity returns silently, so no analytics event is recorded.
        if (activity == null) {
            return;
        }
        // When logged out, the dialog and its pop-show event are skipped, but startAvatarActivity
        // still records its own local-click event.
        if (!ConfigHolder.getInstance().isLoggedIn()) {
            startAvatarActivity(activity, showFromLive, showFromMe, showFromChat);
            return;
        }
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(activity, activity);
        dialog.setTitle(activity.getString(R.string.login_asyn_wechat_info));
        dialog.setMessage(activity.getString(R.string.login_edit_info));
        dialog.setConfirmText(activity.getString(R.string.base_confirm));
        dialog.setOnConfirmListener(new ConfirmSingleDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startAvatarActivity(activity, showFromLive, showFromMe, showFromChat);
            }
        });
        // The text link records a click, then builds a fresh ThirdPartyLoginHelper on each tap to
        // start WeChat login.
        dialog.setOnTextClickListener(new ConfirmDialog.OnTextClickListener() {
            @Override
            public void onTextClick() {
                LoginAnalytics.trackDefaultAvatarWechatClick(activity);
                new ThirdPartyLoginHelper(activity)
                        .startThirdPartyLogin(Platform.WE_CHAT);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The pop-show event is recorded only on this dialog path, after show() is called.
        LoginAnalytics.trackDefaultAvatarPopShow(activity);
    }

    /**
     * The target screen receives the path under "ext_data", and its result returns to this
     * activity tagged with requestCode.
     */
    public static void startChangePhone(Activity activity, String path, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", path);
        NavigationHelper.navigateForResult(activity, "/login/login/change_phone", requestCode, bundle);
    }

    /**
     * "ext_data" here holds a ThirdPartyUserInfo, while startChangePhone puts a String under the
     * same key, so each target must read the type its caller stores.
     */
    public static void startBindPhone(boolean flag, Platform platform,
                                      ThirdPartyUserInfo userInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("appsource", platform);
        bundle.putSerializable("ext_data", userInfo);
        bundle.putBoolean("ext_flag", flag);
        NavigationHelper
                .navigateWithBundle("/login/login/bind_phone", bundle);
    }

    static void startAvatarActivity(FragmentActivity activity,
                                            boolean showFromLive,
                                            boolean showFromMe,
                                            boolean showFromChat) {
        // The local-click event fires on every call, whether it comes from the logged-out shortcut
        // or from the dialog's confirm button.
        LoginAnalytics.trackDefaultAvatarLocalClick(activity);
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_popup_edit_from_live", showFromLive);
        bundle.putBoolean("show_popup_edit_from_me", showFromMe);
        bundle.putBoolean("show_popup_edit_from_chat", showFromChat);
        // "show_popup_edit" is always true here; the three preceding flags record which entry
        // point asked for the popup.
        bundle.putBoolean("show_popup_edit", true);
        NavigationHelper.navigateWithBundle("/login/user/information/avatar_activity", bundle);
    }

}
