package com.lanvovo.dashi.service.login;

import android.os.Bundle;

import com.talvavan.lingjidashi.base.lib.base.BaseClient;

/**
 * Callback surface for the login flow; it also has to satisfy the BaseClient.Request2 contract it
 * extends.
 */
public interface LoginView extends BaseClient.Request2 {
    default void onPreLogin(Bundle bundle) {
    }

    default void showMessage(String msg) {
    }

    default void onLoginSuccess(Bundle bundle) {
    }

    default void hideLoading() {
    }

    /** Signed in with this token. */
    void onLoginSuccess(String token);

    /** Go to the login page (the plain login provider). */
    void onLogin(Bundle bundle);

    /** One-key login failed: go to the login page. */
    void onLoginFailed(Bundle bundle);

    /** The user chose another way to sign in. */
    void showLoginPage(Bundle bundle);

    /** Close the login flow. */
    void dismiss();
}
