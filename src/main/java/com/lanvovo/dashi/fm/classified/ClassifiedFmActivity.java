/*
 * Hosts a category's station list page: it reports a page view, then loads a
 * ClassifiedFmListFragment, created from the launching intent's extras, as the root of the base
 * container.
 */
package com.lanvovo.dashi.fm.classified;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.FMLiveFragment;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * <p>Description:
 * 某一分类电台列表页
 */

@Route(path = "/fm/classified")
public class ClassifiedFmActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
    }

    @Override
    public void onLoadData() {
        //init pv
        StatisticsHelper.trackPage("melterio_fm_list", "电台列表");
        if(findFragment(ClassifiedFmListFragment.class) == null) {
            Bundle args = new Bundle();
            Intent intent = getIntent();

            Bundle bundle = intent != null ? intent.getExtras() : args;
            loadRoot(R.id.base_container, ClassifiedFmListFragment.Companion.newInstance(bundle));
        }
    }
}
