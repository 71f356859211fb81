/*
 * Settings screen at route "/mine/setting" that hosts a SettingFragment in a plain container; its
 * onLoadData does nothing.
 */
package com.lanvovo.dashi.me.setting;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 设置界面
 */
@Route(path = "/mine/setting")
public class SettingActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View bindView) {
        // Adds the fragment as root only when findFragment finds none, so binding again does not
        // add a second copy.
        SettingFragment homeFragment = findFragment(SettingFragment.class);
        if (null == homeFragment) {
            loadRoot(R.id.base_container, SettingFragment.newInstance());
        }
    }

    @Override
    public void onLoadData() {

    }

}
