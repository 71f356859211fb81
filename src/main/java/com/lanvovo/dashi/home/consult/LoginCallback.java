/*
 * Receives either the loaded user or an error message after token login.
 */
package com.lanvovo.dashi.home.consult;

import com.lanvovo.dashi.service.login.User;

public interface LoginCallback {
    void onSuccess(User user);

    void onError(String message);

}
