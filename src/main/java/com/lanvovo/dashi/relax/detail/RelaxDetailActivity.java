/*
 * Hosts the relaxation detail screen at route /relax/detail by having BaseSceneActivity run
 * DetailMainSence as its scene. Swipe-back is off, and the status bar is colored through
 * questionId. Results arriving in onActivityResult go to ShareHelper after the base class has
 * handled them.
 */
package com.lanvovo.dashi.relax.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.scene.Scene;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.scene.base.BaseSceneActivity;
import com.talvavan.lingjidashi.base.lib.utils.questionId;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import org.jetbrains.annotations.NotNull;

@Route(path = "/relax/detail")
public class RelaxDetailActivity extends BaseSceneActivity {

    @Override
    @NotNull
    protected Class<? extends Scene> getSceneClass() {
        return DetailMainSence.class;
    }

    @Override
    public void initStatusBar() {
        questionId.setStatusBarColor(getStatusBarColor());
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBindView(View root) {
        // 未登录时跳转登录页并关闭当前页面
        if (TextUtils.isEmpty(LoginStore.getToken())) {
            NavigationHelper.navigate("/login/login");
            // finish() ends this activity after the login route starts, so going back from login
            // does not return to a detail screen without a token.
            finish();
        }
    }
}
