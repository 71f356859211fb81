/*
 * Serializable value object with two login flags. Login success starts true and relogin starts
 * false until the setters change them; the class has no other logic.
 */
package com.lanvovo.dashi.live.room.user;

import java.io.Serializable;

public class LoginStateModel implements Serializable {

    private static final long serialVersionUID = 2993728355763808331L;

    /**
     * 是否登录成功
     */
    private boolean isLoginSuccess = true;
    /**
     * 是否为重新登录
     */
    private boolean relogin;

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public boolean isRelogin() {
        return relogin;
    }

    /**
     * Writes the same field that isLoginSuccess reads, so passing false is the only way to record
     * a failed login.
     */
    public void setLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
    }

    public void setRelogin(boolean relogin) {
        this.relogin = relogin;
    }
}
