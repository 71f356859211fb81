package com.lanvovo.dashi.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * 首页容器：承载 HomeFragment（五个底部 tab）。启动参数（key_home_type、key_home_sub_type、
 * key_home_day_sign）作为 fragment 参数；再次打开时交给 onNewArguments。key_action/key_content
 * 交给 HomeService 执行（广告、推送等的跳转）。
 */
@Route(path = "/home/home")
public class HomeActivity extends BaseLingJiActivity {

    private HomeFragment homeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        String fragmentName = HomeFragment.class.getName();
        homeFragment = (HomeFragment) findFragment(fragmentName);
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance(getIntent().getExtras());
            replaceFragment(R.id.base_container, homeFragment, fragmentName);
        }
    }

    @Override
    public void onLoadData() {
        handleAction(getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (homeFragment != null) {
            homeFragment.onNewArguments(intent.getExtras());
        }
        handleAction(intent.getExtras());
    }

    private void handleAction(Bundle extras) {
        if (extras == null) {
            return;
        }
        String action = extras.getString("key_action");
        if (TextUtils.isEmpty(action)) {
            return;
        }
        HomeService homeService = (HomeService) NavigationHelper.navigationService("/homes/main");
        if (homeService != null) {
            homeService.msgHandle(action, extras.getString("key_content"));
        }
    }
}
