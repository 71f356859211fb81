/*
 * Guards a fixed set of route paths behind a login check in the router's interceptor chain. init
 * builds the lookup list once, and process then lets each navigation continue unless its path is
 * listed and no token is stored. In that case it shows a toast, flags the postcard and interrupts
 * the navigation.
 */
package com.lanvovo.dashi.login;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import java.util.Arrays;
import java.util.List;

@Interceptor(priority = 1)
public class LoginRouterInterceptor implements IInterceptor {

    private List<String> mNeedLoginPath;

    String[] paths = new String[]{
            //需要登录的界面都放在这里，动态页面，消息相关
            "/topic/publish",//动态发表页
            "/message/server",//消息列表页
            "/message/interact",//互动消息列表页
    };

    @Override
    public void init(Context context) {
        // mNeedLoginPath is assigned only here, so process depends on init having run first.
        mNeedLoginPath = Arrays.asList(paths);
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // Matching is exact string equality on the whole path, so a different case or a trailing
        // slash is not guarded.
        if (mNeedLoginPath.contains(path)) {
            // A null or empty token counts as logged out.
            if (!TextUtils.isEmpty(LoginStore.getToken())) {
                callback.onContinue(postcard);
            } else {
                Context context = AppContextHolder.getInstance().getContext();
                ToastUtils2.showToastText(context, context.getResources().getString(R.string.login_not_login_tip));
                // The flag is set to true only on navigations stopped by this check.
                postcard.withBoolean("is_login_interceptor", true);
                // Interrupting with null ends the navigation without passing an exception as the
                // cause.
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
