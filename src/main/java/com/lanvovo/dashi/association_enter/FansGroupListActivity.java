/*
 * Hosts FansGroupListFragment in base_container and passes the launching intent's extras to it
 * unchanged. A new fragment is created only when none is found under its class name, which avoids
 * placing a second copy over one that is already present.
 */
package com.lanvovo.dashi.association_enter;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 【粉丝群】列表
 */
@Route(path = "/associations_enter/fans_group")
public class FansGroupListActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        if (findFragment(FansGroupListFragment.class.getName()) == null) {
            replaceFragment(R.id.base_container, FansGroupListFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    public void onLoadData() {
    }
}
