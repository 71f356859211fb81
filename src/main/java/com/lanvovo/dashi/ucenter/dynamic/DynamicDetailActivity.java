/*
 * Screen reached through the ARouter path /ucenter/post_detail. It hands DynamicDetailScene to its
 * BaseSceneActivity base as the scene class and enables the title bar; initData and onBindView are
 * left empty, so this class adds no setup of its own.
 */
package com.lanvovo.dashi.ucenter.dynamic;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.scene.Scene;
import com.talvavan.lingjidashi.base.lib.scene.base.BaseSceneActivity;

import com.lanvovo.dashi.ucenter.dynamic.scene.DynamicDetailScene;

/**
 * @desc 动态详情
 */
@Route(path = "/ucenter/post_detail")
public class DynamicDetailActivity extends BaseSceneActivity {

    @Override
    public void initData() {

    }

    @Override
    public void onBindView(View contentView) {

    }

    @NonNull
    @Override
    protected Class<? extends Scene> getSceneClass() {
        return DynamicDetailScene.class;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

}
