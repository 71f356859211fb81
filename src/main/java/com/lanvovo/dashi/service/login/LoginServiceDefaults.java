package com.lanvovo.dashi.service.login;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import io.reactivex.Observable;

/**
 * Empty default implementations of the {@link LoginService} methods.
 */
public final class LoginServiceDefaults {
    /**
     * Every method here is a no-op or returns null/false, so callers relying on these defaults
     * must handle a null Observable and a null token or uid.
     */
    public static void init(LoginService upsService, Context context) {

    }

    /**
     * Returns null rather than an empty stream; subscribing to the result without a null check
     * throws.
     */
    public static Observable setDefaultBaziInfo(LoginService upsService,
                                               LifecycleOwner lifecycleOwner, String baziId) {
        return null;
    }

    public static void watchUserBaziInfoList(LoginService upsService, LifecycleOwner owner,
                                             Observer observer) {
    }

    /**
     * Null here means no token is available, so it cannot be told apart from a logged-out user.
     */
    public static String getToken(LoginService upsService) {
        return null;
    }
    public static String getUid(LoginService upsService) {
        return null;
    }
    public static void shanyanInit(LoginService upsService, Context context, boolean isTestMode) {

    }

    public static void routerUserAvatarModify(LoginService upsService, FragmentActivity activity, boolean isUserRole, boolean isEnabledCircleCrop, boolean isCrop) {

    }

    public static void routerUserInformationEdit(LoginService upsService) {

    }

    public static Observable addUserBaziInfo(LoginService upsService,
                                            LifecycleOwner lifecycleOwner, AddUserBaziParamsModel editUserBaziParamsModel) {
        return null;
    }

    public static Observable getUserBaziInfoList(LoginService upsService, LifecycleOwner lifecycleOwner) {
        return null;
    }

    public static void goPreLogin(LoginService upsService, Bundle bundle, LifecycleOwner owner, LoginView loginView) {

    }

    public static void asynWechat(LoginService upsService) {

    }

    /**
     * Always reports not logged in, so any guarded path stays blocked until an implementation
     * overrides this.
     */
    public static boolean login(LoginService upsService) {
        return false;
    }

    public static void goLogin(LoginService upsService) {

    }

    /**
     * Like the other Observable-returning defaults, this performs no deletion and returns null.
     */
    public static Observable deleteUserBaziInfo(LoginService upsService, LifecycleOwner owner, String uuId) {
        return null;
    }
}
