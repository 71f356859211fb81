/*
 * Activity routed at "/relax/index" that hosts RelaxMainSence. setupData stores the question id
 * and logs a usage event, activity results go on to ShareHelper, and binding the view sends users
 * with no login token to the login route and closes this screen.
 */
package com.lanvovo.dashi.relax.main;

import lib.annotation.scene.SceneClass;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.scene.Scene;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.scene.base.BaseSceneActivity;
import com.talvavan.lingjidashi.base.lib.utils.questionId;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

/**
 * 减压小工具
 *
 */
@Route(path = "/relax/index")
public class RelaxMainActivity extends BaseSceneActivity {

    @Override
    @SceneClass
    protected Class<? extends Scene> getSceneClass() {
        return RelaxMainSence.class;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    public void setupData() {
        questionId.setQuestionId(getQuestionId());
        StatisticsHelper.onEvent("my_tool_meditation_uv", "冥想工具_uv");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so share results reach ShareHelper as well as the base handling.
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBindView(View root) {
        String token = LoginStore.getToken();
        // A null or empty token counts as logged out; finish() closes this activity after the
        // login route opens.
        if (TextUtils.isEmpty(token)) {
            NavigationHelper.navigate("/login/login");
            finish();
        }
    }

}
