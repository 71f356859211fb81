package com.lanvovo.dashi.service.login;

import android.os.Bundle;

import com.talvavan.lingjidashi.base.lib.base.BaseClient;

/**
 * Callback surface for the login flow; it also has to satisfy the BaseClient.Request2 contract it
 * extends.
 */
public interface LoginView extends BaseClient.Request2 {
    void onPreLogin(Bundle bundle);

    void showMessage(String msg);

    void onLoginSuccess(Bundle bundle);

    void hideLoading();
}
