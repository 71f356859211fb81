/*
 * Each static helper takes a TeacherCenterView plus arguments and has an empty body, except
 * isEnabled, which returns false. None of them reads its parameters, so they can be called in any
 * order, or with null view, user, bundle or model, without effect.
 */
package com.lanvovo.dashi.ucenter.tcenter.client.view;

import android.os.Bundle;

import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.service.login.User;

/**
 * No-op default actions for a {@link TeacherCenterView}.
 */
public final class TeacherCenterActionsKt {

    public static void applyUser(TeacherCenterView view, User user) {
    }

    public static void applyUserInfo(TeacherCenterView view, User user) {
    }

    public static void release(TeacherCenterView view) {
    }

    public static void restoreArguments(TeacherCenterView view, Bundle bundle) {
    }

    public static void selectPosition(TeacherCenterView view, int i) {
    }

    public static void onAttach(TeacherCenterView view) {
    }

    public static void applyNewYearRank(TeacherCenterView view, NewYearRankModel newYearRankModel) {
    }

    public static void onLogout(TeacherCenterView view) {
    }

    public static void onLogin(TeacherCenterView view) {
    }

    /**
     * Callers that branch on this result always take the disabled path, whatever view is passed,
     * including null.
     */
    public static boolean isEnabled(TeacherCenterView view) {
        return false;
    }
}
