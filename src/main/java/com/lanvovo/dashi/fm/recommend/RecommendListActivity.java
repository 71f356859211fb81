/*
 * Screen routed at /fm/recommend_list that hosts a RecommendListFragment in the base container and
 * passes the launching intent's extras to it as arguments.
 */
package com.lanvovo.dashi.fm.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/fm/recommend_list")
public class RecommendListActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {

    }

    @Override
    public void onLoadData() {
        // Skips creation when the fragment already exists, for example after recreation, so it is
        // not loaded twice.
        if (findFragment(RecommendListFragment.class) == null) {
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if (intent != null) {
                // getExtras returns null when the intent has no extras, so null can reach the
                // factory.
                bundle = intent.getExtras();
            }
            loadRoot(R.id.base_container, RecommendListFragment.RecommendListFragmentFactory.newInstance(bundle));
        }
    }
}
