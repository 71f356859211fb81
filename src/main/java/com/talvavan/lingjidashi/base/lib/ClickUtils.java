package com.talvavan.lingjidashi.base.lib;

/**
 * 同 {@link SafeClick} 的点击监听器
 */
public class ClickUtils {

    public abstract static class LoginGuardClickListener extends SafeClick.LoginGuardClickListener {
    }
}
