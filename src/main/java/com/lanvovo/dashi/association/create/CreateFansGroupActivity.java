/*
 * Routes the create-fans-group page to CreateFansGroupScene with the toolbar turned off. On data
 * load it asks the home service, which it looks up by route path, to open a guidance page. That
 * page's URL is taken from config key create_fan_group_know_url when the value is non-empty and
 * starts with "http"; otherwise ApiUrls.KNOW_URL is used.
 */
package com.lanvovo.dashi.association.create;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.scene.Scene;
import com.lanvovo.dashi.association.create.view.CreateFansGroupScene;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.config.ConfigStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.scene.base.BaseSceneActivity;
import com.talvavan.lingjidashi.base.lib.api.ApiUrls;

/**
 * 创建粉丝群
 */
@Route(name = "社群 创建粉丝群", path = "/association/create")
public class CreateFansGroupActivity extends BaseSceneActivity {
    @Override
    protected Class<? extends Scene> getSceneClass() {
        return CreateFansGroupScene.class;
    }

    @Override
    public void onBindView(View view) {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onLoadData() {
        // The cast assumes the route resolves to a HomeService; a null result skips opening the
        // guidance page entirely.
        HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
        if (service != null) {
            String url = ConfigStore.getInstance().getString("create_fan_group_know_url", "");
            String finalUrl = !TextUtils.isEmpty(url) && url.startsWith("http") ? url : ApiUrls.KNOW_URL;
            service.routerUrl(finalUrl);
        }
    }
}
