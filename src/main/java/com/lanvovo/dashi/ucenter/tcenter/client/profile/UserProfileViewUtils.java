/*
 * Supplies one static counterpart for each UserProfileView method, taking the view as $instance
 * plus that method's arguments; every body is empty, so calling any of them changes nothing.
 */
package com.lanvovo.dashi.ucenter.tcenter.client.profile;

import android.os.Bundle;

import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.service.login.User;

public final class UserProfileViewUtils {
    /**
     * Neither $instance nor bundle is read, so a null for either passes without error.
     */
    public static void bindArguments(UserProfileView $instance,
            Bundle bundle) {
    }

    public static void showNewYearRank(UserProfileView $instance,
            NewYearRankModel bean) {
    }

    public static void showUserInfo(UserProfileView $instance,
            User user) {
    }

    public static void showFollowState(UserProfileView $instance,
            User user) {
    }

    public static void showFollowCount(UserProfileView $instance,
            int count) {
    }

    /**
     * Returns false on every call, whatever view is passed, including null.
     */
    public static boolean isSelf(UserProfileView $instance) {
        return false;
    }

    /**
     * The four display-state methods from here to the end are empty like the rest.
     */
    public static void hideLoading(UserProfileView $instance) {
    }

    public static void showContent(UserProfileView $instance) {
    }

    public static void showError(UserProfileView $instance) {
    }

    public static void showEmpty(UserProfileView $instance) {
    }
}
