/*
 * Screen reached through the ARouter path /ucenter/publish_dynamic. It supplies
 * PublishDynamicScene as the scene class for BaseSceneActivity and turns the title bar on; its
 * initData and onBindView hooks are empty.
 */
package com.lanvovo.dashi.ucenter.dynamic;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.scene.Scene;
import com.lanvovo.dashi.ucenter.dynamic.scene.PublishDynamicScene;
import com.talvavan.lingjidashi.base.lib.scene.base.BaseSceneActivity;

/**
 * 发表动态入口
 */
@Route(path = "/ucenter/publish_dynamic")
public class PublishDynamicActivity extends BaseSceneActivity {

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @NonNull
    @Override
    protected Class<? extends Scene> getSceneClass() {
        return PublishDynamicScene.class;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBindView(View contentView) {

    }
}
