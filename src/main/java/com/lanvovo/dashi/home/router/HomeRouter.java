/*
 * Static routes out of the home module, each a NavigationHelper path; the private constructor
 * stops instances.
 */
package com.lanvovo.dashi.home.router;

import android.content.Context;
import android.os.Bundle;

import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * home 模块的页面跳转。
 */
public class HomeRouter {

    private HomeRouter() {
    }

    /**
     * 打开登录页；bundle 为空时不带参数。
     */
    public static void toLogin(Context context, Bundle bundle) {
        NavigationHelper.navigateTo("/login/login", bundle);
    }
}
